/*
 * Builds SurveyViewModel instances for injection. The factory holds a SurveyUseCase provider; each
 * get() fetches a use case and passes it to newInstance, which calls the constructor. create is a
 * static alternative to the constructor.
 */
package com.torritia.parangphapros.ui.survey;

import com.torritia.parangphapros.domain.usecase.survey.SurveyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<SurveyUseCase> surveyUseCaseProvider;

  public SurveyViewModel_Factory(Provider<SurveyUseCase> surveyUseCaseProvider) {
    this.surveyUseCaseProvider = surveyUseCaseProvider;
  }

  @Override
  public SurveyViewModel get() {
    // A new view model per call; sharing of the use case depends on the provider's scope.
    return newInstance(surveyUseCaseProvider.get());
  }

  public static SurveyViewModel_Factory create(
      Provider<SurveyUseCase> surveyUseCaseProvider) {
    return new SurveyViewModel_Factory(surveyUseCaseProvider);
  }

  // Callable directly with a SurveyUseCase, skipping the provider.
  public static SurveyViewModel newInstance(SurveyUseCase surveyUseCase) {
    return new SurveyViewModel(surveyUseCase);
  }
}
