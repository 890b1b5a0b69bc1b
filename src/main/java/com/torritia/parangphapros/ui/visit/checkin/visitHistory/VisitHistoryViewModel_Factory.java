/*
 * Builds VisitHistoryViewModel instances for Dagger from a single HistoryUseCase provider. get()
 * resolves the provider and hands the result to newInstance, which calls the constructor. create
 * wraps a provider, and newInstance can be used directly when a HistoryUseCase is already in hand.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitHistory;

import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisitHistoryViewModel_Factory implements Factory<VisitHistoryViewModel> {
  private final Provider<HistoryUseCase> historyUseCaseProvider;

  public VisitHistoryViewModel_Factory(Provider<HistoryUseCase> historyUseCaseProvider) {
    this.historyUseCaseProvider = historyUseCaseProvider;
  }

  @Override
  public VisitHistoryViewModel get() {
    // The provider is resolved on every call and nothing is cached, so each get() yields a new
    // view model; whether the use case is shared depends on its binding's scope.
    return newInstance(historyUseCaseProvider.get());
  }

  public static VisitHistoryViewModel_Factory create(
      Provider<HistoryUseCase> historyUseCaseProvider) {
    return new VisitHistoryViewModel_Factory(historyUseCaseProvider);
  }

  public static VisitHistoryViewModel newInstance(HistoryUseCase historyUseCase) {
    return new VisitHistoryViewModel(historyUseCase);
  }
}
