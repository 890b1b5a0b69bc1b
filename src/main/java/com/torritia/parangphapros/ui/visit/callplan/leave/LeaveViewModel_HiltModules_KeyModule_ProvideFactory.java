/*
 * Exposes the LeaveViewModel key string to Dagger as a Factory<String>. It delegates to
 * KeyModule.provide and applies Dagger's provides null check. A single stateless instance is
 * handed out by create.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeaveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, lazily, when create first loads this holder class.
     */
    private static final LeaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
