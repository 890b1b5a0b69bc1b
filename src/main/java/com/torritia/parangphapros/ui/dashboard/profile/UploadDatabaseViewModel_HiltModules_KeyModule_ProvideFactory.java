/*
 * Exposes the key-set string from UploadDatabaseViewModel_HiltModules.KeyModule to Dagger as a
 * Factory, and rejects a null result through checkNotNullFromProvides. The factory holds no state,
 * so create always returns the single instance kept in InstanceHolder instead of building a new
 * one.
 */
package com.torritia.parangphapros.ui.dashboard.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UploadDatabaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UploadDatabaseViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UploadDatabaseViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this nested class on first access, so INSTANCE is created once and only
  // when create is first called.
  private static final class InstanceHolder {
    private static final UploadDatabaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadDatabaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
