/*
 * Creates UploadCustomerWorker instances from a Context and WorkerParameters supplied per run,
 * plus an UploadUseCase taken from a provider. The assisted factory Impl is its caller.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;

import javax.inject.Provider;

public final class UploadCustomerWorker_Factory {
  private final Provider<UploadUseCase> uploadUseCaseProvider;

  public UploadCustomerWorker_Factory(Provider<UploadUseCase> uploadUseCaseProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
  }

  public UploadCustomerWorker get(Context ctx, WorkerParameters params) {
    // The use case is fetched anew for every worker created.
    return newInstance(ctx, params, uploadUseCaseProvider.get());
  }

  public static UploadCustomerWorker_Factory create(Provider<UploadUseCase> uploadUseCaseProvider) {
    return new UploadCustomerWorker_Factory(uploadUseCaseProvider);
  }

  public static UploadCustomerWorker newInstance(Context ctx, WorkerParameters params,
      UploadUseCase uploadUseCase) {
    return new UploadCustomerWorker(ctx, params, uploadUseCase);
  }
}
