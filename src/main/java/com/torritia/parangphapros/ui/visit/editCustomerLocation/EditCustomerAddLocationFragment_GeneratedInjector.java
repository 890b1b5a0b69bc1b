/*
 * Declares the method through which an EditCustomerAddLocationFragment receives its injected
 * dependencies.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation;

public interface EditCustomerAddLocationFragment_GeneratedInjector {
  void injectEditCustomerAddLocationFragment(
      EditCustomerAddLocationFragment editCustomerAddLocationFragment);
}
