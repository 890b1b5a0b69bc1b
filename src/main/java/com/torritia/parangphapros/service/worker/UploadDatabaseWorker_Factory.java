/*
 * Builds UploadDatabaseWorker instances from a per-run Context and WorkerParameters together with
 * an UploadUseCase and a UserUseCase. Because the run-time values must be passed in, get takes
 * them as arguments instead of implementing Factory.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import javax.inject.Provider;

public final class UploadDatabaseWorker_Factory {
  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public UploadDatabaseWorker_Factory(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  public UploadDatabaseWorker get(Context ctx, WorkerParameters params) {
    // Both use cases are resolved on each call, upload first and then user, in constructor order.
    return newInstance(ctx, params, uploadUseCaseProvider.get(), userUseCaseProvider.get());
  }

  public static UploadDatabaseWorker_Factory create(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new UploadDatabaseWorker_Factory(uploadUseCaseProvider, userUseCaseProvider);
  }

  public static UploadDatabaseWorker newInstance(Context ctx, WorkerParameters params,
      UploadUseCase uploadUseCase, UserUseCase userUseCase) {
    // If the worker's constructor changes, this call, get and create must change with it.
    return new UploadDatabaseWorker(ctx, params, uploadUseCase, userUseCase);
  }
}
