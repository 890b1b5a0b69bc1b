/*
 * Supplies the ExistingCustomerViewModel key string to the Dagger graph. It uses a single factory
 * instance, which InstanceHolder creates lazily.
 */
package com.torritia.parangphapros.ui.visit.callplan.existingCustomer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExistingCustomerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExistingCustomerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(ExistingCustomerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is not loaded until create first runs, which delays building the single
   * instance until then.
   */
  private static final class InstanceHolder {
    private static final ExistingCustomerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExistingCustomerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
