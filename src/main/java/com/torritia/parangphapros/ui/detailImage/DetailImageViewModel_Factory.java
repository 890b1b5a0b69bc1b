/*
 * Builds DetailImageViewModel instances from a single UserUseCase provider. create wraps the
 * provider once. get reads it on each request and hands the value to newInstance, the one place
 * the constructor runs, so every get returns a new view model.
 */
package com.torritia.parangphapros.ui.detailImage;

import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DetailImageViewModel_Factory implements Factory<DetailImageViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public DetailImageViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public DetailImageViewModel get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static DetailImageViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new DetailImageViewModel_Factory(userUseCaseProvider);
  }

  public static DetailImageViewModel newInstance(UserUseCase userUseCase) {
    return new DetailImageViewModel(userUseCase);
  }
}
