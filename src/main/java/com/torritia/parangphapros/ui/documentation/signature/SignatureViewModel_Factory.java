/*
 * Builds SignatureViewModel instances from documentation and leave use case providers. create
 * stores both providers, and get() reads them on each call and passes the values to newInstance,
 * which calls the constructor. No view model is cached, so each get() returns a fresh instance,
 * and the providers' scoping decides whether the use cases are shared.
 */
package com.torritia.parangphapros.ui.documentation.signature;

import com.torritia.parangphapros.domain.usecase.documentation.DocumentationUseCase;
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from the two providers, so a single factory can serve repeated requests.
 */
public final class SignatureViewModel_Factory implements Factory<SignatureViewModel> {
  private final Provider<DocumentationUseCase> documentationUseCaseProvider;

  private final Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider;

  public SignatureViewModel_Factory(Provider<DocumentationUseCase> documentationUseCaseProvider,
      Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider) {
    this.documentationUseCaseProvider = documentationUseCaseProvider;
    this.documentationLeaveUseCaseProvider = documentationLeaveUseCaseProvider;
  }

  @Override
  public SignatureViewModel get() {
    // The argument order, documentation use case first and leave use case second, must match
    // SignatureViewModel's constructor.
    return newInstance(documentationUseCaseProvider.get(), documentationLeaveUseCaseProvider.get());
  }

  public static SignatureViewModel_Factory create(
      Provider<DocumentationUseCase> documentationUseCaseProvider,
      Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider) {
    return new SignatureViewModel_Factory(documentationUseCaseProvider, documentationLeaveUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases construct the view model without going through
   * providers.
   */
  public static SignatureViewModel newInstance(DocumentationUseCase documentationUseCase,
      DocumentationLeaveUseCase documentationLeaveUseCase) {
    return new SignatureViewModel(documentationUseCase, documentationLeaveUseCase);
  }
}
