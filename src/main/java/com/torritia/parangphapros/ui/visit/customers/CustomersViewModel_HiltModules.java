/*
 * Registers CustomersViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * view model into a map keyed by its fully qualified class name. KeyModule contributes that same
 * name to the key set.
 */
package com.torritia.parangphapros.ui.visit.customers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomersViewModel_HiltModules {
  /**
   * The private constructor blocks instances, because this class only groups the nested modules.
   */
  private CustomersViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the same string that KeyModule returns, so the two bindings name the
     * same entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.customers.CustomersViewModel")
    public abstract ViewModel binds(CustomersViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.visit.customers.CustomersViewModel";
    }
  }
}
