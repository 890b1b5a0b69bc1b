/*
 * Builds HistoryViewModel instances from a VisitUseCase provider. The provider is kept from
 * construction, and each get call resolves it again and passes it to newInstance, which calls the
 * view model's constructor. Create is the static equivalent of the public constructor.
 */
package com.torritia.parangphapros.ui.visit.history;

import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<VisitUseCase> visitUseCaseProvider;

  public HistoryViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    return newInstance(visitUseCaseProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<VisitUseCase> visitUseCaseProvider) {
    return new HistoryViewModel_Factory(visitUseCaseProvider);
  }

  public static HistoryViewModel newInstance(VisitUseCase visitUseCase) {
    return new HistoryViewModel(visitUseCase);
  }
}
