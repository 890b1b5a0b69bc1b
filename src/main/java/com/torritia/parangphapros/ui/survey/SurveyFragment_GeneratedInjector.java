/*
 * Declares the one method a component calls to inject a SurveyFragment.
 */
package com.torritia.parangphapros.ui.survey;

public interface SurveyFragment_GeneratedInjector {
  void injectSurveyFragment(SurveyFragment surveyFragment);
}
