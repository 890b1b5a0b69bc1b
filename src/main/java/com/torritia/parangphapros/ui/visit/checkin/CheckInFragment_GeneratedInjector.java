/*
 * Declares the method the dependency graph calls to inject a CheckInFragment's members.
 */
package com.torritia.parangphapros.ui.visit.checkin;

public interface CheckInFragment_GeneratedInjector {
  void injectCheckInFragment(CheckInFragment checkInFragment);
}
