/*
 * Builds DetailLeaveViewModel instances for Dagger from one stored leave-plan use case provider.
 * get() resolves that provider on each call and passes the use case to newInstance, which can also
 * be called directly.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet;

import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailLeaveViewModel_Factory implements Factory<DetailLeaveViewModel> {
  private final Provider<LeavePlanUseCase> leavePlanUseCaseProvider;

  public DetailLeaveViewModel_Factory(Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    this.leavePlanUseCaseProvider = leavePlanUseCaseProvider;
  }

  @Override
  public DetailLeaveViewModel get() {
    // Each call creates a separate view model; reuse across calls is left to the provider's scope.
    return newInstance(leavePlanUseCaseProvider.get());
  }

  public static DetailLeaveViewModel_Factory create(
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    return new DetailLeaveViewModel_Factory(leavePlanUseCaseProvider);
  }

  public static DetailLeaveViewModel newInstance(LeavePlanUseCase leavePlanUseCase) {
    return new DetailLeaveViewModel(leavePlanUseCase);
  }
}
