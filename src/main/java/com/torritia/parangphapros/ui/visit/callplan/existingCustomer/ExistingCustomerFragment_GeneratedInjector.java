/*
 * Lets the injection component fill the injected fields of an ExistingCustomerFragment.
 */
package com.torritia.parangphapros.ui.visit.callplan.existingCustomer;

public interface ExistingCustomerFragment_GeneratedInjector {
  void injectExistingCustomerFragment(ExistingCustomerFragment existingCustomerFragment);
}
