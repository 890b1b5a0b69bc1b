/*
 * Interface a component implements to fill BottomSheetUploadDatabaseFragment's injected fields
 * before the sheet uses them.
 */
package com.torritia.parangphapros.ui.dashboard.profile;

public interface BottomSheetUploadDatabaseFragment_GeneratedInjector {
  void injectBottomSheetUploadDatabaseFragment(
      BottomSheetUploadDatabaseFragment bottomSheetUploadDatabaseFragment);
}
