/*
 * Declares the one method through which a ProductVisitFragment receives its injected dependencies.
 */
package com.torritia.parangphapros.ui.visit.checkin.product;

public interface ProductVisitFragment_GeneratedInjector {
  void injectProductVisitFragment(ProductVisitFragment productVisitFragment);
}
