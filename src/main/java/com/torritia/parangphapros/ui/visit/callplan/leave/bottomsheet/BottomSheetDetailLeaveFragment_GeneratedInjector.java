/*
 * Declares the one hook through which Dagger fills the injected fields of a
 * BottomSheetDetailLeaveFragment.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet;

public interface BottomSheetDetailLeaveFragment_GeneratedInjector {
  void injectBottomSheetDetailLeaveFragment(
      BottomSheetDetailLeaveFragment bottomSheetDetailLeaveFragment);
}
