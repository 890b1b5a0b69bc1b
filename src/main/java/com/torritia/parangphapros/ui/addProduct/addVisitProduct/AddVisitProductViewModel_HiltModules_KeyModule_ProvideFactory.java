/*
 * Exposes KeyModule.provide as a Dagger String factory: get and the static provide both return
 * that key after a non-null check, and create returns one shared instance.
 */
package com.torritia.parangphapros.ui.addProduct.addVisitProduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddVisitProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddVisitProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddVisitProductViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java creates this shared instance the first time create touches the holder class.
   */
  private static final class InstanceHolder {
    private static final AddVisitProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVisitProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
