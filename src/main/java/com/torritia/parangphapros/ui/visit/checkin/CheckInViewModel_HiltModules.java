/*
 * Registers CheckInViewModel with Hilt's ViewModel lookup under its fully qualified class name.
 * BindsModule adds the instance to the string-keyed ViewModel map, and KeyModule adds the same
 * name to the key set. The key in both places must match exactly.
 */
package com.torritia.parangphapros.ui.visit.checkin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckInViewModel_HiltModules {
  private CheckInViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.checkin.CheckInViewModel")
    public abstract ViewModel binds(CheckInViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {return "com.torritia.parangphapros.ui.visit.checkin.CheckInViewModel";}
  }
}
