/*
 * Declares one member-injection method that a component implements to fill a
 * BottomSheetCustomerDiscussionFragment's injected fields.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.implementation;

public interface BottomSheetCustomerDiscussionFragment_GeneratedInjector {
  void injectBottomSheetCustomerDiscussionFragment(
      BottomSheetCustomerDiscussionFragment bottomSheetCustomerDiscussionFragment);
}
