/*
 * Supplies the key string from CheckInLeaveViewModel_HiltModules.KeyModule through a Factory, with
 * one shared instance created lazily in a nested holder class.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckInLeaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckInLeaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which this string literal
    // never does.
    return Preconditions.checkNotNullFromProvides(CheckInLeaveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CheckInLeaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInLeaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
