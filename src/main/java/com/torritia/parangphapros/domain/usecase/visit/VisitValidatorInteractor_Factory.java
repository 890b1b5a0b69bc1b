/*
 * Assembles a VisitValidatorInteractor from three repositories: application settings,
 * documentation and survey. The providers are fixed at construction through create or the
 * constructor. Each get() resolves all three and passes them to newInstance, which calls the
 * interactor's constructor. Code that already has the repositories can skip the providers and call
 * newInstance itself.
 */
package com.torritia.parangphapros.domain.usecase.visit;

import com.torritia.parangphapros.domain.repository.IApplicationSettingsRepository;
import com.torritia.parangphapros.domain.repository.IDocumentationRepository;
import com.torritia.parangphapros.domain.repository.ISurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitValidatorInteractor_Factory implements Factory<VisitValidatorInteractor> {
  /**
   * The three providers are kept rather than their values, so each get() resolves the repositories
   * again.
   */
  private final Provider<IApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  private final Provider<IDocumentationRepository> documentationRepositoryProvider;

  private final Provider<ISurveyRepository> surveyRepositoryProvider;

  public VisitValidatorInteractor_Factory(
      Provider<IApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<IDocumentationRepository> documentationRepositoryProvider,
      Provider<ISurveyRepository> surveyRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
    this.documentationRepositoryProvider = documentationRepositoryProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public VisitValidatorInteractor get() {
    // The providers are resolved left to right in the order the constructor expects. Swapping two
    // of them would not compile, because each has a distinct interface type.
    return newInstance(
        applicationSettingsRepositoryProvider.get(),
        documentationRepositoryProvider.get(),
        surveyRepositoryProvider.get());
  }

  public static VisitValidatorInteractor_Factory create(
      Provider<IApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<IDocumentationRepository> documentationRepositoryProvider,
      Provider<ISurveyRepository> surveyRepositoryProvider) {
    return new VisitValidatorInteractor_Factory(
        applicationSettingsRepositoryProvider,
        documentationRepositoryProvider,
        surveyRepositoryProvider);
  }

  public static VisitValidatorInteractor newInstance(
      IApplicationSettingsRepository applicationSettingsRepository,
      IDocumentationRepository documentationRepository, ISurveyRepository surveyRepository) {
    // This is the only place that depends on the interactor's constructor signature. If a
    // parameter is added there, it must be added here and to get() and create as well.
    return new VisitValidatorInteractor(applicationSettingsRepository, documentationRepository,
        surveyRepository);
  }
}
