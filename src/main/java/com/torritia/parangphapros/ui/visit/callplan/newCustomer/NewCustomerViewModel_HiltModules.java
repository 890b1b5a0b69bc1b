/*
 * Registers NewCustomerViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a map keyed by its fully qualified class name, and
 * KeyModule adds the same name to a key set. Both strings name the same class and must be kept
 * equal if the class is renamed or moved.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewCustomerViewModel_HiltModules {
  private NewCustomerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.callplan.newCustomer.NewCustomerViewModel")
    public abstract ViewModel binds(NewCustomerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.visit.callplan.newCustomer.NewCustomerViewModel";
    }
  }
}
