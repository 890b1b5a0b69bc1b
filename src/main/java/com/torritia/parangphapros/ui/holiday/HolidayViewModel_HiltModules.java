/*
 * Registers HolidayViewModel with Hilt's view-model lookup. BindsModule maps the class's fully
 * qualified name to the view model, and KeyModule adds the same name to the key set. Both literals
 * must match the class's real package and name, so a move or rename means editing both.
 */
package com.torritia.parangphapros.ui.holiday;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HolidayViewModel_HiltModules {
  private HolidayViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.holiday.HolidayViewModel")
    public abstract ViewModel binds(HolidayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.holiday.HolidayViewModel";
    }
  }
}
