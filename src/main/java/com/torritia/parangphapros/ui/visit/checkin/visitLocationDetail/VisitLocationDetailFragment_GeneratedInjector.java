/*
 * Declares the member-injection method a component implements for VisitLocationDetailFragment.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail;

public interface VisitLocationDetailFragment_GeneratedInjector {
  void injectVisitLocationDetailFragment(VisitLocationDetailFragment visitLocationDetailFragment);
}
