/*
 * Registers AddVisitProductViewModel with Hilt's ViewModel lookup: KeyModule contributes its class
 * name to the key set, and BindsModule maps that same name to the view model typed as ViewModel.
 */
package com.torritia.parangphapros.ui.addProduct.addVisitProduct;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddVisitProductViewModel_HiltModules {
  private AddVisitProductViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.addProduct.addVisitProduct.AddVisitProductViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string from KeyModule.provide; if one changes alone, the key
     * set and the map no longer agree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.addProduct.addVisitProduct.AddVisitProductViewModel")
    public abstract ViewModel binds(AddVisitProductViewModel viewModel);
  }
}
