/*
 * Declares the one method through which a LeaveLocationDetailFragment receives its injected
 * dependencies from the graph.
 */
package com.torritia.parangphapros.ui.visit.checkin.leaveLocationDetail;

public interface LeaveLocationDetailFragment_GeneratedInjector {
  void injectLeaveLocationDetailFragment(
      LeaveLocationDetailFragment leaveLocationDetailFragment);
}
