/*
 * Registers DetailLeaveViewModel with Hilt's ViewModel lookup through two Dagger modules keyed by
 * the class's fully qualified name. BindsModule contributes the map entry and KeyModule
 * contributes the key set member. The two literals must stay equal so the key resolves to the
 * binding.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailLeaveViewModel_HiltModules {
  private DetailLeaveViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Upcasts the concrete view model to ViewModel. Instances come from the DetailLeaveViewModel
     * factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet.DetailLeaveViewModel")
    public abstract ViewModel binds(DetailLeaveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet.DetailLeaveViewModel";
    }
  }
}
