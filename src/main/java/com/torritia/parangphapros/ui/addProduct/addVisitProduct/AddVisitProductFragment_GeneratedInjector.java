/*
 * Declares one method that injects dependencies into a given AddVisitProductFragment.
 */
package com.torritia.parangphapros.ui.addProduct.addVisitProduct;

public interface AddVisitProductFragment_GeneratedInjector {
  void injectAddVisitProductFragment(AddVisitProductFragment addVisitProductFragment);
}
