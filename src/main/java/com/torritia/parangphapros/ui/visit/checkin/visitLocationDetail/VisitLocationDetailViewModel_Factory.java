/*
 * Builds VisitLocationDetailViewModel instances for Dagger from a single VisitUseCase provider.
 * get() resolves the provider and passes the result to newInstance, which calls the constructor.
 * create only wraps the provider, and newInstance serves callers that already have a VisitUseCase.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail;

import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisitLocationDetailViewModel_Factory implements Factory<VisitLocationDetailViewModel> {
  private final Provider<VisitUseCase> visitUseCaseProvider;

  public VisitLocationDetailViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
  }

  @Override
  public VisitLocationDetailViewModel get() {
    // The provider is queried afresh on every call and no view model is cached, so each get()
    // returns a new one.
    return newInstance(visitUseCaseProvider.get());
  }

  public static VisitLocationDetailViewModel_Factory create(
      Provider<VisitUseCase> visitUseCaseProvider) {
    return new VisitLocationDetailViewModel_Factory(visitUseCaseProvider);
  }

  public static VisitLocationDetailViewModel newInstance(VisitUseCase visitUseCase) {
    return new VisitLocationDetailViewModel(visitUseCase);
  }
}
