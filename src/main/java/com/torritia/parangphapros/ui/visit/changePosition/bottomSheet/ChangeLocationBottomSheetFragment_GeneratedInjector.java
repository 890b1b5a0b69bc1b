/*
 * Declares the method the dependency graph calls to inject a ChangeLocationBottomSheetFragment's
 * members.
 */
package com.torritia.parangphapros.ui.visit.changePosition.bottomSheet;

public interface ChangeLocationBottomSheetFragment_GeneratedInjector {
  void injectChangeLocationBottomSheetFragment(
      ChangeLocationBottomSheetFragment changeLocationBottomSheetFragment);
}
