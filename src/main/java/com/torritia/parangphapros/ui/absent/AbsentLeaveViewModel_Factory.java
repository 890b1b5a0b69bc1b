/*
 * Implements Dagger's Factory for AbsentLeaveViewModel. It holds Providers for LeaveUseCase and
 * LeavePlanUseCase, and each get call resolves both and passes them to newInstance, which runs the
 * view model constructor. create wraps the constructor, so the providers can be supplied in one
 * static call.
 */
package com.torritia.parangphapros.ui.absent;

import com.torritia.parangphapros.domain.usecase.leave.LeaveUseCase;
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbsentLeaveViewModel_Factory implements Factory<AbsentLeaveViewModel> {
  private final Provider<LeaveUseCase> leaveUseCaseProvider;

  private final Provider<LeavePlanUseCase> leavePlanUseCaseProvider;

  public AbsentLeaveViewModel_Factory(Provider<LeaveUseCase> leaveUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    this.leaveUseCaseProvider = leaveUseCaseProvider;
    this.leavePlanUseCaseProvider = leavePlanUseCaseProvider;
  }

  @Override
  public AbsentLeaveViewModel get() {
    // Builds a new view model on every get; this factory keeps no instance between calls.
    return newInstance(leaveUseCaseProvider.get(), leavePlanUseCaseProvider.get());
  }

  public static AbsentLeaveViewModel_Factory create(Provider<LeaveUseCase> leaveUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    return new AbsentLeaveViewModel_Factory(leaveUseCaseProvider, leavePlanUseCaseProvider);
  }

  /**
   * The argument order (leave, then leave plan) follows the AbsentLeaveViewModel constructor.
   */
  public static AbsentLeaveViewModel newInstance(LeaveUseCase leaveUseCase,
      LeavePlanUseCase leavePlanUseCase) {
    return new AbsentLeaveViewModel(leaveUseCase, leavePlanUseCase);
  }
}
