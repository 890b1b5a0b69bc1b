/*
 * Registers DetailVisitViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * view model into a map keyed by its fully qualified class name. KeyModule adds the same name to
 * the key set.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailVisitViewModel_HiltModules {
  /**
   * The private constructor blocks instances, because this class only groups the two modules.
   */
  private DetailVisitViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal KeyModule's returned string, so the key set and the map refer to the
     * same entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.detailcallplan.DetailVisitViewModel")
    public abstract ViewModel binds(DetailVisitViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.visit.detailcallplan.DetailVisitViewModel";
    }
  }
}
