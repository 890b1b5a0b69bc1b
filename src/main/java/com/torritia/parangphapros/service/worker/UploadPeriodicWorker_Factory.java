/*
 * Builds UploadPeriodicWorker instances by pairing the caller's Context and WorkerParameters with
 * an UploadUseCase taken from a Provider. get resolves that dependency on each call, and
 * newInstance does the construction itself.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;

import javax.inject.Provider;

public final class UploadPeriodicWorker_Factory {
  private final Provider<UploadUseCase> uploadUseCaseProvider;

  public UploadPeriodicWorker_Factory(Provider<UploadUseCase> uploadUseCaseProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
  }

  /**
   * Calls uploadUseCaseProvider.get() on every invocation, so each worker gets whatever instance
   * the provider hands out. No worker is cached here.
   */
  public UploadPeriodicWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, uploadUseCaseProvider.get());
  }

  public static UploadPeriodicWorker_Factory create(
      Provider<UploadUseCase> uploadUseCaseProvider) {
    return new UploadPeriodicWorker_Factory(uploadUseCaseProvider);
  }

  public static UploadPeriodicWorker newInstance(Context appContext, WorkerParameters params,
      UploadUseCase uploadUseCase) {
    return new UploadPeriodicWorker(appContext, params, uploadUseCase);
  }
}
