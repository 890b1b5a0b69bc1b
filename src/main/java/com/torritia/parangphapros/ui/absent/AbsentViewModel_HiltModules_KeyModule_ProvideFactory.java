/*
 * Exposes the AbsentViewModel key string through a Factory<String> that calls KeyModule.provide
 * and refuses a null result.
 */
package com.torritia.parangphapros.ui.absent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AbsentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the single InstanceHolder instance, created lazily when the holder class
    // first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws when provide returns null, keeping nulls out of the key set.
    return Preconditions.checkNotNullFromProvides(AbsentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AbsentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AbsentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
