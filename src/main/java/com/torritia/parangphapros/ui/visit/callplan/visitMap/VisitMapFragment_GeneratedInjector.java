/*
 * Declares the hook the dependency graph calls to fill a VisitMapFragment's injected members.
 */
package com.torritia.parangphapros.ui.visit.callplan.visitMap;

public interface VisitMapFragment_GeneratedInjector {
  void injectVisitMapFragment(VisitMapFragment visitMapFragment);
}
