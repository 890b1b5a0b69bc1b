/*
 * Hands Dagger the ChangeProfileViewModel key string as a Factory<String>. get() delegates to the
 * static provide(), which reads KeyModule.provide() and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null from the module throws instead of entering the
 * graph.
 */
package com.torritia.parangphapros.ui.editProfile.changeUserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeProfileViewModel_HiltModules.KeyModule.provide());
  }

  // Creates the single shared instance lazily, on the first create() call, through Java class
  // initialization.
  private static final class InstanceHolder {
    private static final ChangeProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
