/*
 * Contract a Dagger component implements to inject a BottomSheetHolidayFragment's dependencies.
 */
package com.torritia.parangphapros.ui.holiday;

public interface BottomSheetHolidayFragment_GeneratedInjector {
  void injectBottomSheetHolidayFragment(BottomSheetHolidayFragment bottomSheetHolidayFragment);
}
