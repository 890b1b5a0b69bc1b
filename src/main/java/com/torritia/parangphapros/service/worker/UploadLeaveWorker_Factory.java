/*
 * Creates UploadLeaveWorker instances. Each one receives a Context and WorkerParameters for its
 * run, plus three use cases from providers: upload, upload-leave and upload-deleted. The assisted
 * factory Impl calls get(ctx, params). The static newInstance alone calls the constructor, and
 * create builds the factory from the three providers.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.uploadDeleted.UploadDeletedUseCase;
import com.torritia.parangphapros.domain.usecase.uploadLeave.UploadLeaveUseCase;

import javax.inject.Provider;

public final class UploadLeaveWorker_Factory {
  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<UploadLeaveUseCase> uploadLeaveUseCaseProvider;

  private final Provider<UploadDeletedUseCase> uploadDeletedUseCaseProvider;

  public UploadLeaveWorker_Factory(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<UploadLeaveUseCase> uploadLeaveUseCaseProvider,
      Provider<UploadDeletedUseCase> uploadDeletedUseCaseProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.uploadLeaveUseCaseProvider = uploadLeaveUseCaseProvider;
    this.uploadDeletedUseCaseProvider = uploadDeletedUseCaseProvider;
  }

  public UploadLeaveWorker get(Context ctx, WorkerParameters params) {
    // Every call resolves all three providers again, so each worker gets whatever instances their
    // scoping yields. The results follow ctx and params in the constructor's order.
    return newInstance(ctx, params, uploadUseCaseProvider.get(), uploadLeaveUseCaseProvider.get(), uploadDeletedUseCaseProvider.get());
  }

  public static UploadLeaveWorker_Factory create(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<UploadLeaveUseCase> uploadLeaveUseCaseProvider,
      Provider<UploadDeletedUseCase> uploadDeletedUseCaseProvider) {
    return new UploadLeaveWorker_Factory(uploadUseCaseProvider, uploadLeaveUseCaseProvider, uploadDeletedUseCaseProvider);
  }

  public static UploadLeaveWorker newInstance(Context ctx, WorkerParameters params,
      UploadUseCase uploadUseCase, UploadLeaveUseCase uploadLeaveUseCase,
      UploadDeletedUseCase uploadDeletedUseCase) {
    // The order is fixed by UploadLeaveWorker's constructor. Because the two upload use cases have
    // different types, a swapped argument fails to compile rather than misbehaving.
    return new UploadLeaveWorker(ctx, params, uploadUseCase, uploadLeaveUseCase, uploadDeletedUseCase);
  }
}
