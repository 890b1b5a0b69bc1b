/*
 * Exposes the DetailLeaveViewModel key string to Dagger as a Factory<String>, delegating to
 * KeyModule.provide with Dagger's provides null check. Every create call returns the same
 * stateless instance.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailLeaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailLeaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DetailLeaveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Class initialization of this holder creates the shared instance exactly once, on first use.
     */
    private static final DetailLeaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailLeaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
