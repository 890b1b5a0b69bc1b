/*
 * Registers DetailImageViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule binds the injected instance into a map keyed by the class's full name, and KeyModule
 * contributes that same name to a key set. Both literals have to match exactly so that the key and
 * the map entry refer to the same view model.
 */
package com.torritia.parangphapros.ui.detailImage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DetailImageViewModel_HiltModules {
  private DetailImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.detailImage.DetailImageViewModel")
    public abstract ViewModel binds(DetailImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.detailImage.DetailImageViewModel";
    }
  }
}
