/*
 * Declares the one hook through which Dagger fills the injected fields of an ExtraLeaveFragment.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave;

public interface ExtraLeaveFragment_GeneratedInjector {
  void injectExtraLeaveFragment(ExtraLeaveFragment extraLeaveFragment);
}
