/*
 * Supplies the EditCustomerViewModel key string as a Dagger factory. Both get and provide delegate
 * to KeyModule.provide, wrapped in a check that throws if it returns null.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditCustomerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditCustomerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditCustomerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single shared instance is created when this holder class is first loaded by create, which
   * the JVM makes thread-safe.
   */
  private static final class InstanceHolder {
    private static final EditCustomerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditCustomerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
