/*
 * Registers DocumentationViewModel with Hilt's view model lookup through two modules. KeyModule
 * adds the class name to the key set, and BindsModule puts the view model into a map under that
 * same string. The two strings must match exactly so the key and the map entry name the same view
 * model.
 */
package com.torritia.parangphapros.ui.documentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DocumentationViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a container for the two modules and stops it
   * from being instantiated.
   */
  private DocumentationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.documentation.DocumentationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only supplies the concrete view model as a ViewModel; building it still goes through
     * DocumentationViewModel_Factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.documentation.DocumentationViewModel")
    public abstract ViewModel binds(DocumentationViewModel vm);
  }
}
