/*
 * Declares the one method the dependency graph calls to inject a ChangeCustomerLocationFragment's
 * members.
 */
package com.torritia.parangphapros.ui.visit.changePosition;

public interface ChangeCustomerLocationFragment_GeneratedInjector {
  void injectChangeCustomerLocationFragment(ChangeCustomerLocationFragment changeCustomerLocationFragment);
}
