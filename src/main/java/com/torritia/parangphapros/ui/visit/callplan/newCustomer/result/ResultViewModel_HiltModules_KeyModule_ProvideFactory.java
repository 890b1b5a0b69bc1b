/*
 * Supplies the ResultViewModel key string as a Dagger Factory. get and the static provide both
 * read KeyModule.provide and reject a null result. create returns one shared instance, which the
 * InstanceHolder class creates on first use.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResultViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
