/*
 * Registers CreateLocationMapViewModel with Hilt's view-model lookup in two halves. BindsModule
 * puts the view model into a map keyed by its fully qualified class name. KeyModule adds the same
 * name to the key set.
 */
package com.torritia.parangphapros.ui.visit.createLocation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateLocationMapViewModel_HiltModules {
  /**
   * The private constructor blocks instances, because this class only groups the two nested
   * modules.
   */
  private CreateLocationMapViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must match the one KeyModule returns, so that the key set and the map refer
     * to the same entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.createLocation.CreateLocationMapViewModel")
    public abstract ViewModel binds(CreateLocationMapViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.visit.createLocation.CreateLocationMapViewModel";
    }
  }
}
