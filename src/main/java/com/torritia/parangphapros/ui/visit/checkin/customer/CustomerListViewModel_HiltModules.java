/*
 * Registers CustomerListViewModel with Hilt's view-model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to the key set, and BindsModule puts the view
 * model into a string-keyed ViewModel map under that same name.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomerListViewModel_HiltModules {
  private CustomerListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, or the key and the map entry will not
      // match.
      return "com.torritia.parangphapros.ui.visit.checkin.customer.CustomerListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.checkin.customer.CustomerListViewModel")
    public abstract ViewModel binds(CustomerListViewModel viewModel);
  }
}
