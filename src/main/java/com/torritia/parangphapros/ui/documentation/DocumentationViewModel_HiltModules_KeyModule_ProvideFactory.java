/*
 * Wraps KeyModule.provide as a Factory of String. create returns one shared instance held in a
 * nested holder class, and get and provide both return the module's key after
 * checkNotNullFromProvides rejects a null.
 */
package com.torritia.parangphapros.ui.documentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DocumentationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DocumentationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initializes the holder class on first access, and only once, so the single INSTANCE is
   * built lazily with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final DocumentationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
