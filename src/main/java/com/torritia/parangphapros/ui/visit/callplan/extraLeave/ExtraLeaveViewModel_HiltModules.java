/*
 * Registers ExtraLeaveViewModel with Hilt's ViewModel lookup through two Dagger modules keyed by
 * the view model's fully qualified class name. BindsModule places the view model into the Hilt
 * ViewModel map, and KeyModule adds the same name to the key set. Both strings must stay
 * identical, or the key will not match the map entry.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExtraLeaveViewModel_HiltModules {
  private ExtraLeaveViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds just upcasts the concrete view model to ViewModel. Instances come from the
     * ExtraLeaveViewModel factory, so this method has no body.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.callplan.extraLeave.ExtraLeaveViewModel")
    public abstract ViewModel binds(ExtraLeaveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.visit.callplan.extraLeave.ExtraLeaveViewModel";
    }
  }
}
