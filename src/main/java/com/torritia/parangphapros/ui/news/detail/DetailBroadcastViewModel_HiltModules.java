/*
 * Registers DetailBroadcastViewModel with Hilt's ViewModel lookup in two halves: BindsModule adds
 * the injected instance to a map keyed by its full class name, and KeyModule adds the same name to
 * a key set.
 */
package com.torritia.parangphapros.ui.news.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailBroadcastViewModel_HiltModules {
  private DetailBroadcastViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.news.detail.DetailBroadcastViewModel")
    public abstract ViewModel binds(DetailBroadcastViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds above.
      return "com.torritia.parangphapros.ui.news.detail.DetailBroadcastViewModel";
    }
  }
}
