/*
 * Lets the injection component fill the injected fields of a SurveyInputTextFragment.
 */
package com.torritia.parangphapros.ui.survey.surveyType;

public interface SurveyInputTextFragment_GeneratedInjector {
  void injectSurveyInputTextFragment(SurveyInputTextFragment surveyInputTextFragment);
}
