/*
 * Builds BottomSheetCheckInInputViewModel instances for Dagger. Each get() asks the two stored
 * providers for a VisitUseCase and a LeavePlanUseCase and passes both to the view model's
 * constructor through newInstance. create only wraps the providers. newInstance lets a caller that
 * already holds both use cases skip the providers.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet;

import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BottomSheetCheckInInputViewModel_Factory implements Factory<BottomSheetCheckInInputViewModel> {
  // Supplies the first constructor argument; it is resolved again on every get().
  private final Provider<VisitUseCase> visitUseCaseProvider;

  // Supplies the second constructor argument and must stay in step with the constructor's
  // parameter order.
  private final Provider<LeavePlanUseCase> leavePlanUseCaseProvider;

  public BottomSheetCheckInInputViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.leavePlanUseCaseProvider = leavePlanUseCaseProvider;
  }

  @Override
  public BottomSheetCheckInInputViewModel get() {
    // Both providers are resolved on every call, visit first and then leave plan, and the factory
    // caches nothing, so whether use case instances are shared depends only on how their bindings
    // are scoped.
    return newInstance(visitUseCaseProvider.get(), leavePlanUseCaseProvider.get());
  }

  public static BottomSheetCheckInInputViewModel_Factory create(
      Provider<VisitUseCase> visitUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider) {
    return new BottomSheetCheckInInputViewModel_Factory(visitUseCaseProvider, leavePlanUseCaseProvider);
  }

  public static BottomSheetCheckInInputViewModel newInstance(VisitUseCase visitUseCase,
      LeavePlanUseCase leavePlanUseCase) {
    // Argument order matches the view model's constructor, visit use case first.
    return new BottomSheetCheckInInputViewModel(visitUseCase, leavePlanUseCase);
  }
}
