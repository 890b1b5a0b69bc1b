/*
 * Declares one method through which an implementor injects a ResultFragment's dependencies.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer.result;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
