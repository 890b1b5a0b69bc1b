/*
 * Declares the one hook through which Dagger fills the injected fields of a LeaveResultFragment.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave.result;

public interface LeaveResultFragment_GeneratedInjector {
  void injectLeaveResultFragment(LeaveResultFragment leaveResultFragment);
}
