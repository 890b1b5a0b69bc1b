/*
 * Builds DocumentationViewModel instances from two use case providers. create stores the providers
 * once, and each get() call asks both providers for a value and hands them to newInstance, which
 * runs the constructor. The factory keeps no view model itself, so every get() returns a new one,
 * while whether the use cases are shared depends on how their providers are scoped.
 */
package com.torritia.parangphapros.ui.documentation;

import com.torritia.parangphapros.domain.usecase.documentation.DocumentationUseCase;
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One factory object can serve many get() calls because it holds only the two providers.
 */
public final class DocumentationViewModel_Factory implements Factory<DocumentationViewModel> {
  private final Provider<DocumentationUseCase> documentationUseCaseProvider;

  private final Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider;

  public DocumentationViewModel_Factory(
      Provider<DocumentationUseCase> documentationUseCaseProvider,
      Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider) {
    this.documentationUseCaseProvider = documentationUseCaseProvider;
    this.documentationLeaveUseCaseProvider = documentationLeaveUseCaseProvider;
  }

  @Override
  public DocumentationViewModel get() {
    // The providers are read on each call, not at construction, so a view model gets the values
    // current when it is built; the documentation use case goes first and the leave use case
    // second, matching the constructor.
    return newInstance(documentationUseCaseProvider.get(), documentationLeaveUseCaseProvider.get());
  }

  public static DocumentationViewModel_Factory create(
      Provider<DocumentationUseCase> documentationUseCaseProvider,
      Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider) {
    return new DocumentationViewModel_Factory(documentationUseCaseProvider, documentationLeaveUseCaseProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold both use cases can build the view
   * model directly.
   */
  public static DocumentationViewModel newInstance(DocumentationUseCase documentationUseCase,
      DocumentationLeaveUseCase documentationLeaveUseCase) {
    return new DocumentationViewModel(documentationUseCase, documentationLeaveUseCase);
  }
}
