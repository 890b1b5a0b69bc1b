/*
 * Exposes the key-set string from DetailImageViewModel_HiltModules.KeyModule to Dagger as a
 * Factory, and throws if that method returns null. The factory has no state, so create returns one
 * shared instance.
 */
package com.torritia.parangphapros.ui.detailImage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DetailImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DetailImageViewModel_HiltModules.KeyModule.provide());
  }

  // The nested class loads lazily, so the JVM creates INSTANCE once, on the first call to create.
  private static final class InstanceHolder {
    private static final DetailImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
