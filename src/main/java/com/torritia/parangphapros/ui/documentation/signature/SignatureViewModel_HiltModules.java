/*
 * Registers SignatureViewModel with Hilt's view model lookup. KeyModule puts its class name into
 * the key set, and BindsModule maps that same string to the view model. Both strings have to stay
 * identical so that they name the same view model.
 */
package com.torritia.parangphapros.ui.documentation.signature;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignatureViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class as a container for the two modules.
   */
  private SignatureViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torritia.parangphapros.ui.documentation.signature.SignatureViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only supplies SignatureViewModel as a ViewModel; the instance itself comes from
     * SignatureViewModel_Factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torritia.parangphapros.ui.documentation.signature.SignatureViewModel")
    public abstract ViewModel binds(SignatureViewModel vm);
  }
}
