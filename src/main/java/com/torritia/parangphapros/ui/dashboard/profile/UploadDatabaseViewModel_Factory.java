/*
 * Builds UploadDatabaseViewModel instances for dependency injection by pulling a Context and a
 * UserUseCase from two providers when a view model is requested. The injection graph calls create
 * once to wrap the providers, then calls get each time a view model is needed. newInstance holds
 * the one constructor call, so get and any direct caller build the view model the same way.
 */
package com.torritia.parangphapros.ui.dashboard.profile;

import android.content.Context;

import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UploadDatabaseViewModel_Factory implements Factory<UploadDatabaseViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public UploadDatabaseViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public UploadDatabaseViewModel get() {
    // Both providers are read on every call, and newInstance always constructs a new object, so
    // each get returns a new view model.
    return newInstance(contextProvider.get(), userUseCaseProvider.get());
  }

  public static UploadDatabaseViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new UploadDatabaseViewModel_Factory(contextProvider, userUseCaseProvider);
  }

  public static UploadDatabaseViewModel newInstance(Context context, UserUseCase userUseCase) {
    return new UploadDatabaseViewModel(context, userUseCase);
  }
}
