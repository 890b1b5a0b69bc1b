/*
 * Gives Dagger the ChangeLocationViewModel key string as a Factory. get() and provide() both
 * return KeyModule.provide() after checkNotNullFromProvides, so a null value fails at once.
 * create() returns one shared instance.
 */
package com.torritia.parangphapros.ui.visit.changePosition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeLocationViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays building that instance until create() first touches it.
  private static final class InstanceHolder {
    private static final ChangeLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
