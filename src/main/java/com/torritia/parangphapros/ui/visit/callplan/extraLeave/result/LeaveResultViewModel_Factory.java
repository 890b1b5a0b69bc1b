/*
 * Builds LeaveResultViewModel instances for Dagger from one stored leave-plan use case provider.
 * get() resolves that provider and passes the use case to newInstance, which callers already
 * holding a use case can invoke directly.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave.result;

import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveResultViewModel_Factory implements Factory<LeaveResultViewModel> {
  private final Provider<LeavePlanUseCase> leavePlanUseCaseProvider;

  public LeaveResultViewModel_Factory(Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    this.leavePlanUseCaseProvider = leavePlanUseCaseProvider;
  }

  @Override
  public LeaveResultViewModel get() {
    // Each call constructs a new view model around whatever the provider returns at that moment.
    return newInstance(leavePlanUseCaseProvider.get());
  }

  public static LeaveResultViewModel_Factory create(
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    return new LeaveResultViewModel_Factory(leavePlanUseCaseProvider);
  }

  public static LeaveResultViewModel newInstance(LeavePlanUseCase leavePlanUseCase) {
    return new LeaveResultViewModel(leavePlanUseCase);
  }
}
