/*
 * Registers EditCustomerViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to the key set, and BindsModule maps that same string to the view model in the
 * ViewModel map. The two strings must match exactly, or the key has no matching binding.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditCustomerViewModel_HiltModules {
  private EditCustomerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.visit.editCustomerInfo.EditCustomerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.editCustomerInfo.EditCustomerViewModel")
    public abstract ViewModel binds(EditCustomerViewModel vm);
  }
}
