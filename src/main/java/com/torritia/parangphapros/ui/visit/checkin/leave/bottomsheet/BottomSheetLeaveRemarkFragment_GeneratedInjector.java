/*
 * Declares the one method through which a BottomSheetLeaveRemarkFragment receives its injected
 * dependencies from the dependency graph.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave.bottomsheet;

public interface BottomSheetLeaveRemarkFragment_GeneratedInjector {
  void injectBottomSheetLeaveRemarkFragment(
      BottomSheetLeaveRemarkFragment bottomSheetLeaveRemarkFragment);
}
