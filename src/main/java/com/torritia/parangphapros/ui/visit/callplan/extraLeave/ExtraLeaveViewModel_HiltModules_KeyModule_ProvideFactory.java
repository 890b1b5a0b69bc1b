/*
 * Exposes the ExtraLeaveViewModel key string to Dagger as a Factory<String>. It delegates to
 * KeyModule.provide and passes the result through Dagger's provides null check. All callers of
 * create share one stateless instance.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtraLeaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExtraLeaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExtraLeaveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the instance until create first touches it, and class
     * initialization makes that happen once.
     */
    private static final ExtraLeaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtraLeaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
