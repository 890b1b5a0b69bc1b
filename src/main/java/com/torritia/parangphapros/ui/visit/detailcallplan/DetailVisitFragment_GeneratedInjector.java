/*
 * Declares the one method that injects dependencies into a DetailVisitFragment instance.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan;

public interface DetailVisitFragment_GeneratedInjector {
  void injectDetailVisitFragment(DetailVisitFragment detailVisitFragment);
}
