/*
 * Supplies the VisitViewModel key string to the Dagger graph. It uses one shared factory instance,
 * which InstanceHolder creates lazily.
 */
package com.torritia.parangphapros.ui.visit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VisitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key cannot
    // enter the set.
    return Preconditions.checkNotNullFromProvides(VisitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VisitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
