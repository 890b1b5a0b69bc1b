/*
 * Builds a TempVisitViewModel on request from the Dagger graph. The get method takes a
 * TempVisitUseCase from the stored provider and passes it to newInstance, which calls the view
 * model's constructor.
 */
package com.torritia.parangphapros.ui.visit;

import com.torritia.parangphapros.domain.usecase.tempVisit.TempVisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempVisitViewModel_Factory implements Factory<TempVisitViewModel> {
  private final Provider<TempVisitUseCase> tempVisitUseCaseProvider;

  public TempVisitViewModel_Factory(Provider<TempVisitUseCase> tempVisitUseCaseProvider) {
    this.tempVisitUseCaseProvider = tempVisitUseCaseProvider;
  }

  @Override
  public TempVisitViewModel get() {
    // The provider is asked again on every call, so whether use case instances are shared depends
    // on that provider's scoping.
    return newInstance(tempVisitUseCaseProvider.get());
  }

  public static TempVisitViewModel_Factory create(
      Provider<TempVisitUseCase> tempVisitUseCaseProvider) {
    return new TempVisitViewModel_Factory(tempVisitUseCaseProvider);
  }

  public static TempVisitViewModel newInstance(TempVisitUseCase tempVisitUseCase) {
    return new TempVisitViewModel(tempVisitUseCase);
  }
}
