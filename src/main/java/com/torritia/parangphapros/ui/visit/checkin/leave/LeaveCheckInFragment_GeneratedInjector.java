/*
 * Declares the one method through which a LeaveCheckInFragment receives its injected dependencies.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave;

public interface LeaveCheckInFragment_GeneratedInjector {
  void injectLeaveCheckInFragment(LeaveCheckInFragment leaveCheckInFragment);
}
