/*
 * Gives Dagger the ChangeLocationBottomSheetViewModel key string. get() and provide() both return
 * KeyModule.provide() after checkNotNullFromProvides, so a null value throws. create() returns one
 * instance that InstanceHolder builds on first use.
 */
package com.torritia.parangphapros.ui.visit.changePosition.bottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeLocationBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeLocationBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeLocationBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangeLocationBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeLocationBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
