/*
 * Declares one member-injection method that a component implements for
 * BottomSheetVisitResumeFragment.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.implementation;

public interface BottomSheetVisitResumeFragment_GeneratedInjector {
  void injectBottomSheetVisitResumeFragment(
      BottomSheetVisitResumeFragment bottomSheetVisitResumeFragment);
}
