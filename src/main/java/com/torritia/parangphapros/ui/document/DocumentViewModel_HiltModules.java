/*
 * Registers DocumentViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule binds the injected instance into a map under the class's full name, and KeyModule
 * adds that same name to a key set. The two literals must match, or the set entry and the map
 * entry stop pointing at the same view model.
 */
package com.torritia.parangphapros.ui.document;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DocumentViewModel_HiltModules {
  private DocumentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.document.DocumentViewModel")
    public abstract ViewModel binds(DocumentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.document.DocumentViewModel";
    }
  }
}
