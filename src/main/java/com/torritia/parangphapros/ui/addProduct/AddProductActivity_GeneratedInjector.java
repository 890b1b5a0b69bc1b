/*
 * Declares one method that injects dependencies into a given AddProductActivity.
 */
package com.torritia.parangphapros.ui.addProduct;

public interface AddProductActivity_GeneratedInjector {
  void injectAddProductActivity(AddProductActivity addProductActivity);
}
