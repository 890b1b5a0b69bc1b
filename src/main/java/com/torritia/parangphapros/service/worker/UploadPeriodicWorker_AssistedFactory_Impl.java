/*
 * Implements the UploadPeriodicWorker assisted factory. create forwards the run-time Context and
 * WorkerParameters to UploadPeriodicWorker_Factory, which adds any injected dependencies.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadPeriodicWorker_AssistedFactory_Impl implements UploadPeriodicWorker_AssistedFactory {
  private final UploadPeriodicWorker_Factory delegateFactory;

  UploadPeriodicWorker_AssistedFactory_Impl(UploadPeriodicWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadPeriodicWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UploadPeriodicWorker_AssistedFactory> create(UploadPeriodicWorker_Factory delegateFactory) {
    // The provider returned here hands back this one Impl on every get().
    return InstanceFactory.create(new UploadPeriodicWorker_AssistedFactory_Impl(delegateFactory));
  }
}
