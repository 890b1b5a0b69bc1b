/*
 * Registers ProductSupportingFileViewModel with Hilt's view-model lookup through two Dagger
 * modules. KeyModule adds the class's fully qualified name to the key set, and BindsModule binds
 * the view model into a string-keyed ViewModel map under that same name.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductSupportingFileViewModel_HiltModules {
  private ProductSupportingFileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, or the key and the map entry will no
      // longer match.
      return "com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet.ProductSupportingFileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet.ProductSupportingFileViewModel")
    public abstract ViewModel binds(ProductSupportingFileViewModel viewModel);
  }
}
