/*
 * Registers TempVisitViewModel with Hilt's view model lookup in two halves. BindsModule puts the
 * instance into a map under the class's full name. KeyModule adds that same name to the key set.
 */
package com.torritia.parangphapros.ui.visit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The Hilt module for construction {@link TempVisitViewModel} by keys in a map.
 */
public final class TempVisitViewModel_HiltModules {
  private TempVisitViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.TempVisitViewModel")
    public abstract ViewModel binds(TempVisitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey in BindsModule exactly, or the key set and the map
      // will not line up.
      return "com.torritia.parangphapros.ui.visit.TempVisitViewModel";
    }
  }
}
