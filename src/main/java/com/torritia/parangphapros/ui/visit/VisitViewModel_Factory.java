/*
 * Builds a VisitViewModel for the Dagger graph from five use cases: visit, upload, history, leave
 * plan and survey. The constructor and create only store the providers. Nothing is resolved until
 * get runs, which takes one instance from each provider and passes them to newInstance.
 */
package com.torritia.parangphapros.ui.visit;

import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase;
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase;
import com.torritia.parangphapros.domain.usecase.survey.SurveyUseCase;
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitViewModel_Factory implements Factory<VisitViewModel> {
  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<HistoryUseCase> historyUseCaseProvider;

  private final Provider<LeavePlanUseCase> leavePlanUseCaseProvider;

  private final Provider<SurveyUseCase> surveyUseCaseProvider;

  public VisitViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider,
      Provider<SurveyUseCase> surveyUseCaseProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.historyUseCaseProvider = historyUseCaseProvider;
    this.leavePlanUseCaseProvider = leavePlanUseCaseProvider;
    this.surveyUseCaseProvider = surveyUseCaseProvider;
  }

  @Override
  public VisitViewModel get() {
    // The providers are read left to right, in the constructor's parameter order. If any one of
    // them fails, construction stops before the view model exists.
    return newInstance(visitUseCaseProvider.get(), uploadUseCaseProvider.get(), historyUseCaseProvider.get(), leavePlanUseCaseProvider.get(), surveyUseCaseProvider.get());
  }

  /**
   * A static alternative to the constructor. It resolves no use case, so it can run before any of
   * them could be built.
   */
  public static VisitViewModel_Factory create(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider,
      Provider<SurveyUseCase> surveyUseCaseProvider) {
    return new VisitViewModel_Factory(visitUseCaseProvider, uploadUseCaseProvider, historyUseCaseProvider, leavePlanUseCaseProvider, surveyUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready instances and bypasses the providers. Callers supply
   * all five use cases in the constructor's order.
   */
  public static VisitViewModel newInstance(VisitUseCase visitUseCase, UploadUseCase uploadUseCase,
      HistoryUseCase historyUseCase, LeavePlanUseCase leavePlanUseCase,
      SurveyUseCase surveyUseCase) {
    return new VisitViewModel(visitUseCase, uploadUseCase, historyUseCase, leavePlanUseCase, surveyUseCase);
  }
}
