/*
 * Declares the member-injection method a component implements for CustomerDiscussionFragment.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation;

public interface CustomerDiscussionFragment_GeneratedInjector {
  void injectCustomerDiscussionFragment(CustomerDiscussionFragment customerDiscussionFragment);
}
