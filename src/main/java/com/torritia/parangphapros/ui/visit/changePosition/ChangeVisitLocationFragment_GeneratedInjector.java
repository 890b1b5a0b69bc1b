/*
 * Declares the method the dependency graph calls to inject a ChangeVisitLocationFragment's
 * members.
 */
package com.torritia.parangphapros.ui.visit.changePosition;

public interface ChangeVisitLocationFragment_GeneratedInjector {
  void injectChangeVisitLocationFragment(ChangeVisitLocationFragment changeVisitLocationFragment);
}
