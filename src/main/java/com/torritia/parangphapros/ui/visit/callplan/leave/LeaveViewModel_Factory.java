/*
 * Builds LeaveViewModel instances for Dagger from a stored user use case provider. get() resolves
 * the provider and forwards the use case to newInstance.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave;

import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveViewModel_Factory implements Factory<LeaveViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public LeaveViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public LeaveViewModel get() {
    // Both the use case lookup and the view model construction happen on every call.
    return newInstance(userUseCaseProvider.get());
  }

  public static LeaveViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new LeaveViewModel_Factory(userUseCaseProvider);
  }

  public static LeaveViewModel newInstance(UserUseCase userUseCase) {
    return new LeaveViewModel(userUseCase);
  }
}
