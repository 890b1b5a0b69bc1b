/*
 * Declares the one method a component calls to inject a SaveSurveyFragment.
 */
package com.torritia.parangphapros.ui.survey;

public interface SaveSurveyFragment_GeneratedInjector {
  void injectSaveSurveyFragment(SaveSurveyFragment saveSurveyFragment);
}
