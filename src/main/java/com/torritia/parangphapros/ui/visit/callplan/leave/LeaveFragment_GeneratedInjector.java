/*
 * Declares the one hook through which Dagger fills the injected fields of a LeaveFragment.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave;

public interface LeaveFragment_GeneratedInjector {
  void injectLeaveFragment(LeaveFragment leaveFragment);
}
