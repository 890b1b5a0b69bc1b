/*
 * Supplies the VisitListViewModel key string as a Dagger Factory. get and the static provide both
 * read KeyModule.provide and reject a null result. create returns one shared instance, which the
 * InstanceHolder class creates on first use.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VisitListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VisitListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VisitListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
