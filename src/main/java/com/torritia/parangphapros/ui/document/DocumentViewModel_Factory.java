/*
 * Builds DocumentViewModel instances for dependency injection from one
 * SalesmanSupportingFilesUseCase provider. Dagger calls create once to wrap the provider and then
 * calls get per request. get resolves the provider and passes the value to newInstance, so
 * construction happens in one place and every get yields a new view model.
 */
package com.torritia.parangphapros.ui.document;

import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DocumentViewModel_Factory implements Factory<DocumentViewModel> {
  private final Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFilesUseCaseProvider;

  public DocumentViewModel_Factory(
      Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFilesUseCaseProvider) {
    this.salesmanSupportingFilesUseCaseProvider = salesmanSupportingFilesUseCaseProvider;
  }

  @Override
  public DocumentViewModel get() {
    // The provider is read on every call, not cached in this factory.
    return newInstance(salesmanSupportingFilesUseCaseProvider.get());
  }

  public static DocumentViewModel_Factory create(
      Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFilesUseCaseProvider) {
    return new DocumentViewModel_Factory(salesmanSupportingFilesUseCaseProvider);
  }

  public static DocumentViewModel newInstance(
      SalesmanSupportingFilesUseCase salesmanSupportingFilesUseCase) {
    return new DocumentViewModel(salesmanSupportingFilesUseCase);
  }
}
