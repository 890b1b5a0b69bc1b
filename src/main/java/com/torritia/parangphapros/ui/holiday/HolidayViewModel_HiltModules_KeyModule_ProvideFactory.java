/*
 * Hands Dagger the HolidayViewModel key string as a Factory<String>. get() and the static
 * provide() both end in KeyModule.provide(), wrapped in Preconditions.checkNotNullFromProvides,
 * which throws on a null result.
 */
package com.torritia.parangphapros.ui.holiday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HolidayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HolidayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HolidayViewModel_HiltModules.KeyModule.provide());
  }

  // Creates the single shared instance lazily, on the first create() call.
  private static final class InstanceHolder {
    private static final HolidayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HolidayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
