/*
 * Declares one method through which an implementor injects a VisitFragment's dependencies.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit;

public interface VisitFragment_GeneratedInjector {
  void injectVisitFragment(VisitFragment visitFragment);
}
