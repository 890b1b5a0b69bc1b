/*
 * Builds ProductSupportingFileViewModel instances for Dagger from a single provider of
 * SalesmanSupportingFilesUseCase. get resolves that provider on every call and hands the result to
 * newInstance. create only wraps a provider in a new factory, and newInstance also lets callers
 * that already hold the use case build the view model directly.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet;

import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSupportingFileViewModel_Factory implements Factory<ProductSupportingFileViewModel> {
  private final Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFilesUseCaseProvider;

  public ProductSupportingFileViewModel_Factory(
      Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFilesUseCaseProvider) {
    this.salesmanSupportingFilesUseCaseProvider = salesmanSupportingFilesUseCaseProvider;
  }

  @Override
  public ProductSupportingFileViewModel get() {
    // The provider is asked again on each call, so whether the use case is shared depends on how
    // that provider is scoped.
    return newInstance(salesmanSupportingFilesUseCaseProvider.get());
  }

  public static ProductSupportingFileViewModel_Factory create(
      Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFilesUseCaseProvider) {
    return new ProductSupportingFileViewModel_Factory(salesmanSupportingFilesUseCaseProvider);
  }

  public static ProductSupportingFileViewModel newInstance(
      SalesmanSupportingFilesUseCase salesmanSupportingFilesUseCase) {
    return new ProductSupportingFileViewModel(salesmanSupportingFilesUseCase);
  }
}
