/*
 * Registers UploadViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * binds the injected instance into a map under the class's full name, and KeyModule adds the same
 * name to a key set. If either string changes without the other, the set entry and the map entry
 * no longer match.
 */
package com.torritia.parangphapros.ui.dashboard.upload;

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
public final class UploadViewModel_HiltModules {
  private UploadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.dashboard.upload.UploadViewModel")
    public abstract ViewModel binds(UploadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.dashboard.upload.UploadViewModel";
    }
  }
}
