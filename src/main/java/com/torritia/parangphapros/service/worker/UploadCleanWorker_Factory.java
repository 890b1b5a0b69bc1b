/*
 * Builds UploadCleanWorker instances by combining the Context and WorkerParameters of one run with
 * an UploadUseCase, a VisitUseCase and a CheckOutHelper taken from providers. It does not
 * implement Factory, because the two run-time values cannot come from providers. Instead the
 * assisted factory Impl calls get(ctx, params) for each worker run.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;
import com.torritia.parangphapros.ui.visit.checkin.CheckOutHelper;

import javax.inject.Provider;

public final class UploadCleanWorker_Factory {
  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<CheckOutHelper> checkOutHelperProvider;

  public UploadCleanWorker_Factory(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider,
      Provider<CheckOutHelper> checkOutHelperProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.checkOutHelperProvider = checkOutHelperProvider;
  }

  public UploadCleanWorker get(Context ctx, WorkerParameters params) {
    // All three providers are asked again on each call. Their results follow ctx and params in the
    // constructor's order.
    return newInstance(ctx, params, uploadUseCaseProvider.get(), visitUseCaseProvider.get(), checkOutHelperProvider.get());
  }

  public static UploadCleanWorker_Factory create(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider,
      Provider<CheckOutHelper> checkOutHelperProvider) {
    return new UploadCleanWorker_Factory(uploadUseCaseProvider, visitUseCaseProvider, checkOutHelperProvider);
  }

  public static UploadCleanWorker newInstance(Context ctx, WorkerParameters params,
      UploadUseCase uploadUseCase, VisitUseCase visitUseCase, CheckOutHelper checkOutHelper) {
    // The argument order must match UploadCleanWorker's constructor, with the assisted ctx and
    // params first.
    return new UploadCleanWorker(ctx, params, uploadUseCase, visitUseCase, checkOutHelper);
  }
}
