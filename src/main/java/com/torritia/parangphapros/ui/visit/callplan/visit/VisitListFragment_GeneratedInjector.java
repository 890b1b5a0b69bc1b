/*
 * Declares one method through which an implementor injects a VisitListFragment's dependencies.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit;

public interface VisitListFragment_GeneratedInjector {
  void injectVisitListFragment(VisitListFragment visitListFragment);
}
