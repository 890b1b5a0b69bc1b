/*
 * Declares one method that injects dependencies into a given VisitProductFragment.
 */
package com.torritia.parangphapros.ui.addProduct.visitProduct;

public interface VisitProductFragment_GeneratedInjector {
  void injectVisitProductFragment(VisitProductFragment visitProductFragment);
}
