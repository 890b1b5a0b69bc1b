/*
 * Builds ChangePasswordViewModel objects for Dagger. The factory keeps a UserUseCase provider, and
 * each get() asks that provider for a use case and hands it to newInstance, which runs the
 * constructor, so every call yields a new view model.
 */
package com.torritia.parangphapros.ui.editProfile.changePassword;

import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ChangePasswordViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new ChangePasswordViewModel_Factory(userUseCaseProvider);
  }

  // This is the single place the constructor runs, and get() shares it. It adds no checks, so a
  // null UserUseCase reaches the constructor unchanged.
  public static ChangePasswordViewModel newInstance(UserUseCase userUseCase) {
    return new ChangePasswordViewModel(userUseCase);
  }
}
