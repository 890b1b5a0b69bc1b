/*
 * Registers DashboardViewModel with Hilt's ViewModel lookup: KeyModule adds its class name to the
 * key set, and BindsModule maps that same name to the view model typed as ViewModel.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.dashboard.dashboard.DashboardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string from KeyModule.provide; if only one of them changes,
     * the key set and the map no longer line up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.dashboard.dashboard.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel viewModel);
  }
}
