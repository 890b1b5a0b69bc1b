/*
 * Builds UploadViewModel instances for dependency injection from three providers: an
 * UploadUseCase, an UploadDeletedUseCase and a Context. Dagger calls create once to wrap the
 * providers, then calls get for each view model request. get resolves every provider and passes
 * the values to newInstance, which is the only place the constructor runs.
 */
package com.torritia.parangphapros.ui.dashboard.upload;

import android.content.Context;

import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.uploadDeleted.UploadDeletedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UploadViewModel_Factory implements Factory<UploadViewModel> {
  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<UploadDeletedUseCase> uploadDeletedUseCaseProvider;

  private final Provider<Context> contextProvider;

  public UploadViewModel_Factory(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<UploadDeletedUseCase> uploadDeletedUseCaseProvider,
      Provider<Context> contextProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.uploadDeletedUseCaseProvider = uploadDeletedUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadViewModel get() {
    // Arguments must follow the constructor's order: upload use case, deleted-upload use case,
    // then context. Each call builds a new view model from freshly read providers.
    return newInstance(uploadUseCaseProvider.get(), uploadDeletedUseCaseProvider.get(), contextProvider.get());
  }

  public static UploadViewModel_Factory create(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<UploadDeletedUseCase> uploadDeletedUseCaseProvider,
      Provider<Context> contextProvider) {
    return new UploadViewModel_Factory(uploadUseCaseProvider, uploadDeletedUseCaseProvider, contextProvider);
  }

  public static UploadViewModel newInstance(UploadUseCase uploadUseCase,
      UploadDeletedUseCase uploadDeletedUseCase, Context context) {
    return new UploadViewModel(uploadUseCase, uploadDeletedUseCase, context);
  }
}
