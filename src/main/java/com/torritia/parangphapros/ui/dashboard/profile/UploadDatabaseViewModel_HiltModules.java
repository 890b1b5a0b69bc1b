/*
 * Registers UploadDatabaseViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the injected instance into a map keyed by the class's full name, and KeyModule
 * adds that same name to a key set. The two strings must stay identical so that the set entry and
 * the map entry point at the same view model.
 */
package com.torritia.parangphapros.ui.dashboard.profile;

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
public final class UploadDatabaseViewModel_HiltModules {
  private UploadDatabaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.dashboard.profile.UploadDatabaseViewModel")
    public abstract ViewModel binds(UploadDatabaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.dashboard.profile.UploadDatabaseViewModel";
    }
  }
}
