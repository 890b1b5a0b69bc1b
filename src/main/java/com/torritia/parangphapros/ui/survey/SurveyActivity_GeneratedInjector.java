/*
 * Declares the one method a component calls to inject a SurveyActivity.
 */
package com.torritia.parangphapros.ui.survey;

public interface SurveyActivity_GeneratedInjector {
  void injectSurveyActivity(SurveyActivity surveyActivity);
}
