/*
 * Declares the one method through which a CustomerListFragment receives its injected dependencies.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer;

public interface CustomerListFragment_GeneratedInjector {
  void injectCustomerListFragment(CustomerListFragment customerListFragment);
}
