/*
 * Exposes the VisitHistoryViewModel key string as a stateless Dagger Factory of String. get and
 * provide both forward to KeyModule.provide, and create always returns the one holder instance.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisitHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VisitHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, which its constant return value rules out.
    return Preconditions.checkNotNullFromProvides(VisitHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily when create first touches the holder class; class initialization keeps this
     * thread-safe.
     */
    private static final VisitHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
