/*
 * Declares the injection method for an EditCustomerLocationFragment's dependencies.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation;

public interface EditCustomerLocationFragment_GeneratedInjector {
  void injectEditCustomerLocationFragment(
      EditCustomerLocationFragment editCustomerLocationFragment);
}
