/*
 * Groups two Dagger modules for AbsentLeaveViewModel. KeyModule adds the view model's class name
 * to the HiltViewModelMap key set, and BindsModule puts the view model into the HiltViewModelMap
 * under that same name. The private constructors keep these holder classes from being
 * instantiated.
 */
package com.torritia.parangphapros.ui.absent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AbsentLeaveViewModel_HiltModules {
  private AbsentLeaveViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.absent.AbsentLeaveViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the string returned by KeyModule.provide must stay identical, since both
     * name the same view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.absent.AbsentLeaveViewModel")
    public abstract ViewModel binds(AbsentLeaveViewModel viewModel);
  }
}
