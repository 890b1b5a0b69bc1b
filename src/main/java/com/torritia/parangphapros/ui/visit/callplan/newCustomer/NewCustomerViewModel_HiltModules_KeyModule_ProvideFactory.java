/*
 * Supplies the NewCustomerViewModel key string as a Dagger Factory. get and the static provide
 * both read KeyModule.provide and reject a null result. create returns one shared instance, which
 * the InstanceHolder class creates on first use.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCustomerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewCustomerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewCustomerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewCustomerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewCustomerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
