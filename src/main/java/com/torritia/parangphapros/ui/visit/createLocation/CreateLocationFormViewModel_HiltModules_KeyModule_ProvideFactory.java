/*
 * Supplies the view model's key string to the graph by delegating to KeyModule.provide, wrapped in
 * a non-null check. The factory holds no state, so one shared instance serves every request.
 */
package com.torritia.parangphapros.ui.visit.createLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateLocationFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateLocationFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only on the first call, so the single instance is created
    // lazily, and the JVM serialises concurrent first calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing a null key on if the @Provides method ever returned null.
    return Preconditions.checkNotNullFromProvides(CreateLocationFormViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateLocationFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateLocationFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
