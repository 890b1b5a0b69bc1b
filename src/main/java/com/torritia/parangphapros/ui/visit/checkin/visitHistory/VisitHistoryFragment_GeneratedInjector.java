/*
 * Declares the member-injection method a component implements for VisitHistoryFragment.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitHistory;

public interface VisitHistoryFragment_GeneratedInjector {
  void injectVisitHistoryFragment(VisitHistoryFragment visitHistoryFragment);
}
