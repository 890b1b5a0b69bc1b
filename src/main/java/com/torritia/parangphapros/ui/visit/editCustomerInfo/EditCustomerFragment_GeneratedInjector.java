/*
 * Declares one method that fills in an EditCustomerFragment's injected dependencies.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo;

public interface EditCustomerFragment_GeneratedInjector {
  void injectEditCustomerFragment(EditCustomerFragment editCustomerFragment);
}
