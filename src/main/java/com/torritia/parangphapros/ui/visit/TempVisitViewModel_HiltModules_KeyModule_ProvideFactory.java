/*
 * Supplies the TempVisitViewModel key string to the Dagger graph. It uses one shared factory
 * instance, which InstanceHolder creates lazily on first use.
 */
package com.torritia.parangphapros.ui.visit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TempVisitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TempVisitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(TempVisitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TempVisitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TempVisitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
