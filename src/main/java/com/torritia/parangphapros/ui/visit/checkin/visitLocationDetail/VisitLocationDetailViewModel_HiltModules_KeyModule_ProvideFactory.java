/*
 * Exposes the VisitLocationDetailViewModel key string as a stateless Dagger Factory of String. get
 * and provide forward to KeyModule.provide, and create returns one shared holder instance.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisitLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VisitLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null; its constant return value never is null.
    return Preconditions.checkNotNullFromProvides(VisitLocationDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily when create first loads the holder class, with class initialization keeping it
     * thread-safe.
     */
    private static final VisitLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
