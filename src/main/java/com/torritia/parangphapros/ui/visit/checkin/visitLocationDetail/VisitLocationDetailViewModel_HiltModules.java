/*
 * Registers VisitLocationDetailViewModel with Hilt's view-model lookup. BindsModule places the
 * instance in the ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to the key set. Both literals must be kept equal.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VisitLocationDetailViewModel_HiltModules {
  private VisitLocationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail.VisitLocationDetailViewModel")
    public abstract ViewModel binds(VisitLocationDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly.
      return "com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail.VisitLocationDetailViewModel";
    }
  }
}
