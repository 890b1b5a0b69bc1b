/*
 * Builds DetailVisitViewModel objects for the dependency graph from three use cases: visit,
 * history and application settings. The factory stores one provider for each. On every call, get
 * resolves all three providers in constructor order and passes the results to newInstance, so each
 * call returns a new view model. The static create and newInstance methods let callers build the
 * factory or the view model without the graph.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan;

import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase;
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailVisitViewModel_Factory implements Factory<DetailVisitViewModel> {
  // Kept unresolved, so whether view models share a VisitUseCase depends on this provider's scope.
  private final Provider<VisitUseCase> visitUseCaseProvider;

  // Kept unresolved, and resolved again on each get call.
  private final Provider<HistoryUseCase> historyUseCaseProvider;

  // Kept unresolved, and resolved again on each get call.
  private final Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider;

  public DetailVisitViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.historyUseCaseProvider = historyUseCaseProvider;
    this.applicationSettingsUseCaseProvider = applicationSettingsUseCaseProvider;
  }

  @Override
  public DetailVisitViewModel get() {
    // Resolution order matches the constructor's parameter order: visit, then history, then
    // application settings. This order must be kept whenever the constructor changes.
    return newInstance(visitUseCaseProvider.get(), historyUseCaseProvider.get(), applicationSettingsUseCaseProvider.get());
  }

  // Takes the providers in the same order as the constructor. Swapping two of them would feed the
  // wrong use case to each parameter.
  public static DetailVisitViewModel_Factory create(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider) {
    return new DetailVisitViewModel_Factory(visitUseCaseProvider, historyUseCaseProvider, applicationSettingsUseCaseProvider);
  }

  // Builds the view model directly from three use cases that are already resolved.
  public static DetailVisitViewModel newInstance(VisitUseCase visitUseCase,
      HistoryUseCase historyUseCase, ApplicationSettingsUseCase applicationSettingsUseCase) {
    return new DetailVisitViewModel(visitUseCase, historyUseCase, applicationSettingsUseCase);
  }
}
