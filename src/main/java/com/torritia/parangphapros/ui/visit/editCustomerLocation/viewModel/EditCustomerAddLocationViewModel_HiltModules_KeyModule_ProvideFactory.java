/*
 * Exposes the EditCustomerAddLocationViewModel key string as a Dagger factory. Both get and
 * provide return KeyModule.provide's result after a null check that throws on null.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditCustomerAddLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditCustomerAddLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditCustomerAddLocationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building the one shared factory until create first touches it, and class
   * loading makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final EditCustomerAddLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditCustomerAddLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
