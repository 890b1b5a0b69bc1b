/*
 * Builds ExtraLeaveViewModel instances for Dagger from three stored providers: a user, a leave and
 * a leave-plan use case. The providers are fixed at construction. get() resolves them in that
 * order and hands the results to newInstance, which can also be called directly when the use cases
 * are already at hand.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave;

import com.torritia.parangphapros.domain.usecase.leave.LeaveUseCase;
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase;
import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtraLeaveViewModel_Factory implements Factory<ExtraLeaveViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<LeaveUseCase> leaveUseCaseProvider;

  private final Provider<LeavePlanUseCase> leavePlanUseCaseProvider;

  public ExtraLeaveViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<LeaveUseCase> leaveUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.leaveUseCaseProvider = leaveUseCaseProvider;
    this.leavePlanUseCaseProvider = leavePlanUseCaseProvider;
  }

  @Override
  public ExtraLeaveViewModel get() {
    // Every call asks each provider anew and constructs a new view model. Whether the three use
    // cases are shared or fresh therefore depends on how their providers are scoped, not on this
    // factory.
    return newInstance(userUseCaseProvider.get(), leaveUseCaseProvider.get(), leavePlanUseCaseProvider.get());
  }

  public static ExtraLeaveViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider, Provider<LeaveUseCase> leaveUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    // Returns a new factory on each call; nothing is cached at this level.
    return new ExtraLeaveViewModel_Factory(userUseCaseProvider, leaveUseCaseProvider, leavePlanUseCaseProvider);
  }

  public static ExtraLeaveViewModel newInstance(UserUseCase userUseCase,
      LeaveUseCase leaveUseCase, LeavePlanUseCase leavePlanUseCase) {
    return new ExtraLeaveViewModel(userUseCase, leaveUseCase, leavePlanUseCase);
  }
}
