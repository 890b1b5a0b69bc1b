/*
 * Declares one method through which an implementor injects a NewCustomerFragment's dependencies.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer;

public interface NewCustomerFragment_GeneratedInjector {
  void injectNewCustomerFragment(NewCustomerFragment newCustomerFragment);
}
