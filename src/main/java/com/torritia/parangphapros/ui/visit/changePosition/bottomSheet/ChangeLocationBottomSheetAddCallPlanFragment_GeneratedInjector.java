/*
 * Declares the method the dependency graph calls to inject the members of a
 * ChangeLocationBottomSheetAddCallPlanFragment.
 */
package com.torritia.parangphapros.ui.visit.changePosition.bottomSheet;

public interface ChangeLocationBottomSheetAddCallPlanFragment_GeneratedInjector {
  void injectChangeLocationBottomSheetAddCallPlanFragment(
      ChangeLocationBottomSheetAddCallPlanFragment changeLocationBottomSheetAddCallPlanFragment);
}
