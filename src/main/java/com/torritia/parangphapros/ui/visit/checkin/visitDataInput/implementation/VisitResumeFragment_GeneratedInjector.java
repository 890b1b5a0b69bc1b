/*
 * Declares the member-injection method a component implements for VisitResumeFragment.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation;

public interface VisitResumeFragment_GeneratedInjector {
  void injectVisitResumeFragment(VisitResumeFragment visitResumeFragment);
}
