/*
 * Builds CheckInLeaveViewModel instances for Dagger from five providers: four use cases plus an
 * Android Context. get resolves every provider on each call and passes the results to newInstance.
 * newInstance is also the static entry point for building the view model from dependencies already
 * in hand. create only wraps a set of providers in a new factory.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave;

import android.content.Context;

import com.torritia.parangphapros.domain.usecase.absent.AbsentUseCase;
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveUseCase;
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase;
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInLeaveViewModel_Factory implements Factory<CheckInLeaveViewModel> {
  private final Provider<LeavePlanUseCase> leavePlanUseCaseProvider;

  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider;

  private final Provider<AbsentUseCase> absentUseCaseProvider;

  /**
   * The Context is resolved like the other dependencies; which Context it is depends on the
   * binding that supplies this provider.
   */
  private final Provider<Context> contextProvider;

  public CheckInLeaveViewModel_Factory(Provider<LeavePlanUseCase> leavePlanUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider,
      Provider<AbsentUseCase> absentUseCaseProvider, Provider<Context> contextProvider) {
    this.leavePlanUseCaseProvider = leavePlanUseCaseProvider;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.documentationLeaveUseCaseProvider = documentationLeaveUseCaseProvider;
    this.absentUseCaseProvider = absentUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckInLeaveViewModel get() {
    // Each provider is queried fresh on every call, so whether a use case or the Context is reused
    // follows that provider's own scoping.
    return newInstance(leavePlanUseCaseProvider.get(), uploadUseCaseProvider.get(), documentationLeaveUseCaseProvider.get(), absentUseCaseProvider.get(), contextProvider.get());
  }

  public static CheckInLeaveViewModel_Factory create(
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<DocumentationLeaveUseCase> documentationLeaveUseCaseProvider,
      Provider<AbsentUseCase> absentUseCaseProvider, Provider<Context> contextProvider) {
    // No provider is resolved here; resolution waits until get is called.
    return new CheckInLeaveViewModel_Factory(leavePlanUseCaseProvider, uploadUseCaseProvider, documentationLeaveUseCaseProvider, absentUseCaseProvider, contextProvider);
  }

  public static CheckInLeaveViewModel newInstance(LeavePlanUseCase leavePlanUseCase,
      UploadUseCase uploadUseCase, DocumentationLeaveUseCase documentationLeaveUseCase,
      AbsentUseCase absentUseCase, Context context) {
    // The parameter order matches the view model constructor, so get and outside callers build it
    // the same way.
    return new CheckInLeaveViewModel(leavePlanUseCase, uploadUseCase, documentationLeaveUseCase, absentUseCase, context);
  }
}
