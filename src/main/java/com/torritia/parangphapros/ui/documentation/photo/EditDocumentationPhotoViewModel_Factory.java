/*
 * Builds EditDocumentationPhotoViewModel instances from the same two use case providers that the
 * other documentation view models take. create stores the providers, and each get() call reads
 * both and passes them to newInstance, which runs the constructor. The factory caches nothing, so
 * every get() yields a new view model, while sharing of the use cases is decided by the providers'
 * scoping.
 */
package com.torritia.parangphapros.ui.documentation.photo;

import com.torritia.parangphapros.domain.usecase.documentation.DocumentationUseCase;
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the two providers, so one factory can back any number of view model creations.
 */
public final class EditDocumentationPhotoViewModel_Factory implements Factory<EditDocumentationPhotoViewModel> {
  private final Provider<DocumentationUseCase> documentationUseCaseProvider;

  private final Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider;

  public EditDocumentationPhotoViewModel_Factory(
      Provider<DocumentationUseCase> documentationUseCaseProvider,
      Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider) {
    this.documentationUseCaseProvider = documentationUseCaseProvider;
    this.documentationLeaveUseCaseProvider = documentationLeaveUseCaseProvider;
  }

  @Override
  public EditDocumentationPhotoViewModel get() {
    // Both providers are read again on every call; the argument order, documentation use case then
    // leave use case, must match the constructor.
    return newInstance(documentationUseCaseProvider.get(), documentationLeaveUseCaseProvider.get());
  }

  public static EditDocumentationPhotoViewModel_Factory create(
      Provider<DocumentationUseCase> documentationUseCaseProvider,
      Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider) {
    return new EditDocumentationPhotoViewModel_Factory(documentationUseCaseProvider, documentationLeaveUseCaseProvider);
  }

  /**
   * Static so code that already holds both use cases can build the view model directly without
   * providers.
   */
  public static EditDocumentationPhotoViewModel newInstance(
      DocumentationUseCase documentationUseCase,
      DocumentationLeaveUseCase documentationLeaveUseCase) {
    return new EditDocumentationPhotoViewModel(documentationUseCase, documentationLeaveUseCase);
  }
}
