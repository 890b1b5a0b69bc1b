/*
 * Registers ChangeLocationBottomSheetViewModel with Hilt's ViewModel lookup under its fully
 * qualified class name. BindsModule adds the instance to the string-keyed ViewModel map, and
 * KeyModule adds the matching name to the key set. If either string is changed, the two must still
 * agree.
 */
package com.torritia.parangphapros.ui.visit.changePosition.bottomSheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeLocationBottomSheetViewModel_HiltModules {
  private ChangeLocationBottomSheetViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.changePosition.bottomSheet.ChangeLocationBottomSheetViewModel")
    public abstract ViewModel binds(ChangeLocationBottomSheetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {return "com.torritia.parangphapros.ui.visit.changePosition.bottomSheet.ChangeLocationBottomSheetViewModel";}
  }
}
