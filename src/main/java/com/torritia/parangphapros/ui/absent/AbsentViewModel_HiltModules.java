/*
 * Holds the two Dagger modules that register AbsentViewModel with Hilt's view model lookup.
 * KeyModule contributes the class name to the HiltViewModelMap key set, and BindsModule maps that
 * same name to the view model. The private constructors prevent instantiation.
 */
package com.torritia.parangphapros.ui.absent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AbsentViewModel_HiltModules {
  private AbsentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.absent.AbsentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string from KeyModule.provide; otherwise the key set and the map
     * would disagree about this view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.absent.AbsentViewModel")
    public abstract ViewModel binds(AbsentViewModel viewModel);
  }
}
