/*
 * Lets the injection component fill the injected fields of a VisitActivity.
 */
package com.torritia.parangphapros.ui.visit;

public interface VisitActivity_GeneratedInjector {
  void injectVisitActivity(VisitActivity visitActivity);
}
