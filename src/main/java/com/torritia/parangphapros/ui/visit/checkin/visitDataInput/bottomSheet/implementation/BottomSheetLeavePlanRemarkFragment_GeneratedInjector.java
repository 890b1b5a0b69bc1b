/*
 * Declares one member-injection method that a component implements for
 * BottomSheetLeavePlanRemarkFragment.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.implementation;

public interface BottomSheetLeavePlanRemarkFragment_GeneratedInjector {
  void injectBottomSheetLeavePlanRemarkFragment(
      BottomSheetLeavePlanRemarkFragment bottomSheetLeavePlanRemarkFragment);
}
