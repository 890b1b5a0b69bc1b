/*
 * Supplies AddProductActivityViewModel objects to Dagger: get asks the held VisitUseCase provider
 * for a value and passes it to newInstance, which only calls the constructor.
 */
package com.torritia.parangphapros.ui.addProduct;

import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductActivityViewModel_Factory implements Factory<AddProductActivityViewModel> {
  private final Provider<VisitUseCase> visitUseCaseProvider;

  public AddProductActivityViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
  }

  @Override
  public AddProductActivityViewModel get() {
    // The provider is queried on each call, so whether the use case is shared depends on the
    // provider's own scope.
    return newInstance(visitUseCaseProvider.get());
  }

  public static AddProductActivityViewModel_Factory create(
      Provider<VisitUseCase> visitUseCaseProvider) {
    return new AddProductActivityViewModel_Factory(visitUseCaseProvider);
  }

  public static AddProductActivityViewModel newInstance(VisitUseCase visitUseCase) {
    return new AddProductActivityViewModel(visitUseCase);
  }
}
