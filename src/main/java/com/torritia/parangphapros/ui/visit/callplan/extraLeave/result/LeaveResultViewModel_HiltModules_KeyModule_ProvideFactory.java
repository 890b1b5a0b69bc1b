/*
 * Exposes the LeaveResultViewModel key string to Dagger as a Factory<String>, delegating to
 * KeyModule.provide under Dagger's provides null check. One stateless instance serves every create
 * call.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaveResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeaveResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeaveResultViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Class initialization of the holder builds this instance once, on the first create call.
     */
    private static final LeaveResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaveResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
