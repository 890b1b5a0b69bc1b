/*
 * Supplies the key string from ProductSupportingFileViewModel_HiltModules.KeyModule through a
 * Factory. One shared instance is created lazily in a nested holder class and returned by every
 * create call.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductSupportingFileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductSupportingFileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which this string literal
    // never does.
    return Preconditions.checkNotNullFromProvides(ProductSupportingFileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductSupportingFileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductSupportingFileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
