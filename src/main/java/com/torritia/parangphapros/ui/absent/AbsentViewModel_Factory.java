/*
 * Implements Dagger's Factory for AbsentViewModel. It keeps Providers for UserUseCase and
 * AbsentUseCase, and each get resolves both and passes them to newInstance, which calls the view
 * model constructor. create is a static shortcut to the constructor.
 */
package com.torritia.parangphapros.ui.absent;

import com.torritia.parangphapros.domain.usecase.absent.AbsentUseCase;
import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbsentViewModel_Factory implements Factory<AbsentViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AbsentUseCase> absentUseCaseProvider;

  public AbsentViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<AbsentUseCase> absentUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.absentUseCaseProvider = absentUseCaseProvider;
  }

  @Override
  public AbsentViewModel get() {
    // No instance is cached, so every get yields a fresh AbsentViewModel built from freshly
    // resolved providers.
    return newInstance(userUseCaseProvider.get(), absentUseCaseProvider.get());
  }

  public static AbsentViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<AbsentUseCase> absentUseCaseProvider) {
    return new AbsentViewModel_Factory(userUseCaseProvider, absentUseCaseProvider);
  }

  /**
   * The parameters are in the constructor's order: the user use case first, then the absent use
   * case.
   */
  public static AbsentViewModel newInstance(UserUseCase userUseCase, AbsentUseCase absentUseCase) {
    return new AbsentViewModel(userUseCase, absentUseCase);
  }
}
