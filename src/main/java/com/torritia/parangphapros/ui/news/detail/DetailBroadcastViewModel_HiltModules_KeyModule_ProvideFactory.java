/*
 * Wraps KeyModule's key string as a Factory. get() and the static provide() both return the
 * class-name key after a non-null check. create hands out one shared instance.
 */
package com.torritia.parangphapros.ui.news.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DetailBroadcastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailBroadcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(DetailBroadcastViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized only on first access to INSTANCE, so the single instance is
  // created lazily.
  private static final class InstanceHolder {
    private static final DetailBroadcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailBroadcastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
