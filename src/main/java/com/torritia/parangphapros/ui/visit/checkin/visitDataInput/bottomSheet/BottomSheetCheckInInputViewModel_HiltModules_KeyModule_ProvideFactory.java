/*
 * Supplies the view model's key string as a Dagger Factory of String. get and the static provide
 * both delegate to KeyModule.provide, and create returns one shared instance because the factory
 * holds no state.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BottomSheetCheckInInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomSheetCheckInInputViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; the constant literal it
    // returns is never null.
    return Preconditions.checkNotNullFromProvides(BottomSheetCheckInInputViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class builds this single instance lazily, on first use of create, and class
     * initialization keeps that step thread-safe.
     */
    private static final BottomSheetCheckInInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomSheetCheckInInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
