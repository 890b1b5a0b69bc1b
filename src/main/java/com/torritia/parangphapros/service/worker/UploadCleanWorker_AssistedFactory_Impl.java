/*
 * Implements the UploadCleanWorker assisted factory by delegation. create(Context,
 * WorkerParameters) forwards both run-time values to UploadCleanWorker_Factory, which adds the
 * injected use cases.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadCleanWorker_AssistedFactory_Impl implements UploadCleanWorker_AssistedFactory {
  private final UploadCleanWorker_Factory delegateFactory;

  UploadCleanWorker_AssistedFactory_Impl(UploadCleanWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadCleanWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UploadCleanWorker_AssistedFactory> create(UploadCleanWorker_Factory delegateFactory) {
    // InstanceFactory returns this same Impl on every get().
    return InstanceFactory.create(new UploadCleanWorker_AssistedFactory_Impl(delegateFactory));
  }
}
