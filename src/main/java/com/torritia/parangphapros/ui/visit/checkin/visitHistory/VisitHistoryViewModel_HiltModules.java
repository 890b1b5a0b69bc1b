/*
 * Registers VisitHistoryViewModel with Hilt's view-model lookup. BindsModule maps the instance
 * under its fully qualified class name, and KeyModule contributes the same name to the key set.
 * Both strings must match exactly for the entry to line up.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitHistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VisitHistoryViewModel_HiltModules {
  private VisitHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.checkin.visitHistory.VisitHistoryViewModel")
    public abstract ViewModel binds(VisitHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey above.
      return "com.torritia.parangphapros.ui.visit.checkin.visitHistory.VisitHistoryViewModel";
    }
  }
}
