/*
 * Lets the injection component fill the injected fields of a BottomSheetVisitAdjustmentFragment
 * instance.
 */
package com.torritia.parangphapros.ui.visit.callplan.bottomsheet;

public interface BottomSheetVisitAdjustmentFragment_GeneratedInjector {
  void injectBottomSheetVisitAdjustmentFragment(
      BottomSheetVisitAdjustmentFragment bottomSheetVisitAdjustmentFragment);
}
