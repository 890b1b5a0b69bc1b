/*
 * Registers ChangeProfileViewModel with Hilt's view-model lookup in two parts. BindsModule maps
 * the class's fully qualified name to the view model, and KeyModule adds that same name to the key
 * set. Both string literals must match the class's real package and name, so a move or rename
 * means editing both.
 */
package com.torritia.parangphapros.ui.editProfile.changeUserProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeProfileViewModel_HiltModules {
  private ChangeProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.editProfile.changeUserProfile.ChangeProfileViewModel")
    public abstract ViewModel binds(ChangeProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.editProfile.changeUserProfile.ChangeProfileViewModel";
    }
  }
}
