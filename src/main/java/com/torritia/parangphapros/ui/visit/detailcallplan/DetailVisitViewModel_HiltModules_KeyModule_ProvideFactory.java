/*
 * Supplies the detail view model's key string to the graph by delegating to KeyModule.provide,
 * wrapped in a non-null check. The factory is stateless, so one shared instance serves every
 * request.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailVisitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailVisitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use only, so the instance is created lazily, and
    // the JVM serialises concurrent first calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returned null, rather than passing a null key on.
    return Preconditions.checkNotNullFromProvides(DetailVisitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DetailVisitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailVisitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
