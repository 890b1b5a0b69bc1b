/*
 * Registers ChangeLocationViewModel with Hilt's ViewModel lookup under its fully qualified class
 * name. BindsModule adds the instance to the string-keyed ViewModel map, and KeyModule adds the
 * same name to the key set. The two strings must stay identical, or the key will not match the map
 * entry.
 */
package com.torritia.parangphapros.ui.visit.changePosition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeLocationViewModel_HiltModules {
  /**
   * The constructor is private, and the class only groups the two nested modules.
   */
  private ChangeLocationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.changePosition.ChangeLocationViewModel")
    public abstract ViewModel binds(ChangeLocationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {return "com.torritia.parangphapros.ui.visit.changePosition.ChangeLocationViewModel";}
  }
}
