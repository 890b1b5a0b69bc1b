/*
 * Supplies AddVisitProductViewModel objects to Dagger: get reads a VisitUseCase and then a
 * ProductUseCase from the held providers and passes both to newInstance, which calls the
 * constructor in that same order.
 */
package com.torritia.parangphapros.ui.addProduct.addVisitProduct;

import com.torritia.parangphapros.domain.usecase.product.ProductUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVisitProductViewModel_Factory implements Factory<AddVisitProductViewModel> {
  /**
   * There is one provider per constructor argument, and each is set once in the constructor.
   */
  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<ProductUseCase> productUseCaseProvider;

  public AddVisitProductViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<ProductUseCase> productUseCaseProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.productUseCaseProvider = productUseCaseProvider;
  }

  @Override
  public AddVisitProductViewModel get() {
    // Both providers are asked on every call, so whether instances are shared depends on each
    // provider's scope.
    return newInstance(visitUseCaseProvider.get(), productUseCaseProvider.get());
  }

  public static AddVisitProductViewModel_Factory create(
      Provider<VisitUseCase> visitUseCaseProvider, Provider<ProductUseCase> productUseCaseProvider) {
    // The two provider types differ, so passing them in the wrong order fails to compile.
    return new AddVisitProductViewModel_Factory(visitUseCaseProvider, productUseCaseProvider);
  }

  public static AddVisitProductViewModel newInstance(VisitUseCase visitUseCase,
      ProductUseCase productUseCase) {
    return new AddVisitProductViewModel(visitUseCase, productUseCase);
  }
}
