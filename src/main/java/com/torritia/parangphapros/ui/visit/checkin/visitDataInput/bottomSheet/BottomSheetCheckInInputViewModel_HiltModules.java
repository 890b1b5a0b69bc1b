/*
 * Registers BottomSheetCheckInInputViewModel with Hilt's view-model lookup in two parts.
 * BindsModule adds the instance to a ViewModel map under its fully qualified class name, and
 * KeyModule adds that same name to the key set. The map key and the key-set string must stay
 * identical.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BottomSheetCheckInInputViewModel_HiltModules {
  private BottomSheetCheckInInputViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.BottomSheetCheckInInputViewModel")
    public abstract ViewModel binds(BottomSheetCheckInInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule character for character.
      return "com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.BottomSheetCheckInInputViewModel";
    }
  }
}
