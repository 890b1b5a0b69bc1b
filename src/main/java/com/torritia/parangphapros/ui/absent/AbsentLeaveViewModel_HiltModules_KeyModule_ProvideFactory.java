/*
 * Supplies the AbsentLeaveViewModel key string as a Factory<String> by calling KeyModule.provide
 * and rejecting a null result.
 */
package com.torritia.parangphapros.ui.absent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbsentLeaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AbsentLeaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held by InstanceHolder, which the JVM initializes on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null never goes into the key
    // set.
    return Preconditions.checkNotNullFromProvides(AbsentLeaveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AbsentLeaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AbsentLeaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
