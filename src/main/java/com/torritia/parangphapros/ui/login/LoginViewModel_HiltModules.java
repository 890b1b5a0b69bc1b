/*
 * Registers LoginViewModel with Hilt's ViewModel lookup in two halves: BindsModule puts the
 * injected instance into a ViewModel map keyed by its full class name, and KeyModule adds that
 * same name to a key set.
 */
package com.torritia.parangphapros.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Returned into the key set and must stay identical to the StringKey above.
      return "com.torritia.parangphapros.ui.login.LoginViewModel";
    }
  }
}
