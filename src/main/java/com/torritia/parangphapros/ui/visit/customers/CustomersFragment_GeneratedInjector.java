/*
 * Declares the one method that injects dependencies into a CustomersFragment instance.
 */
package com.torritia.parangphapros.ui.visit.customers;

public interface CustomersFragment_GeneratedInjector {
  void injectCustomersFragment(CustomersFragment customersFragment);
}
