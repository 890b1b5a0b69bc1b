/*
 * Supplies the key string from CustomerListViewModel_HiltModules.KeyModule through a Factory, with
 * one shared instance created lazily in a nested holder class.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which this string literal
    // never does.
    return Preconditions.checkNotNullFromProvides(CustomerListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CustomerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
