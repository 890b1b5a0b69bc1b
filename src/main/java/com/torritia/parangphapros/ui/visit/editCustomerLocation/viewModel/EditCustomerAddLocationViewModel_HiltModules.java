/*
 * Registers EditCustomerAddLocationViewModel with Hilt's view-model lookup. KeyModule contributes
 * the fully qualified class name to the key set, and BindsModule binds the view model into the
 * ViewModel map under an identical string key. Private constructors stop the outer class and both
 * modules from being instantiated, so they are used only through their declarations.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditCustomerAddLocationViewModel_HiltModules {
  private EditCustomerAddLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel.EditCustomerAddLocationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel.EditCustomerAddLocationViewModel")
    public abstract ViewModel binds(EditCustomerAddLocationViewModel vm);
  }
}
