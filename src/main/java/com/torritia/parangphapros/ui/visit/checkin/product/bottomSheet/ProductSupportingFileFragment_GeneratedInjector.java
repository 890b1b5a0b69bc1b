/*
 * Declares the one method through which a ProductSupportingFileFragment receives its injected
 * dependencies from the dependency graph.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet;

public interface ProductSupportingFileFragment_GeneratedInjector {
  void injectProductSupportingFileFragment(
      ProductSupportingFileFragment productSupportingFileFragment);
}
