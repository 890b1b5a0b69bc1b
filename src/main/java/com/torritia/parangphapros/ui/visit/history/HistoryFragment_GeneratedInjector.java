/*
 * Declares the method through which a HistoryFragment receives its injected dependencies.
 */
package com.torritia.parangphapros.ui.visit.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
