/*
 * Registers AddProductActivityViewModel with Hilt's ViewModel lookup: KeyModule adds its class
 * name to the key set, and BindsModule maps that same name to the view model typed as ViewModel.
 */
package com.torritia.parangphapros.ui.addProduct;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddProductActivityViewModel_HiltModules {
  private AddProductActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.addProduct.AddProductActivityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string from KeyModule.provide, or the key set and the map
     * disagree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.addProduct.AddProductActivityViewModel")
    public abstract ViewModel binds(AddProductActivityViewModel viewModel);
  }
}
