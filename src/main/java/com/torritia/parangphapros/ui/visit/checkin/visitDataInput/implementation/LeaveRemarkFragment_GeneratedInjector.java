/*
 * Declares the member-injection method a component implements for LeaveRemarkFragment.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation;

public interface LeaveRemarkFragment_GeneratedInjector {
  void injectLeaveRemarkFragment(LeaveRemarkFragment leaveRemarkFragment);
}
