/*
 * Implements the UploadDatabaseWorker assisted factory. create hands the Context and
 * WorkerParameters to UploadDatabaseWorker_Factory, which adds the upload and user use cases.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadDatabaseWorker_AssistedFactory_Impl implements UploadDatabaseWorker_AssistedFactory {
  private final UploadDatabaseWorker_Factory delegateFactory;

  UploadDatabaseWorker_AssistedFactory_Impl(UploadDatabaseWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadDatabaseWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UploadDatabaseWorker_AssistedFactory> create(UploadDatabaseWorker_Factory delegateFactory) {
    // Wraps one Impl so that every get() yields that same instance.
    return InstanceFactory.create(new UploadDatabaseWorker_AssistedFactory_Impl(delegateFactory));
  }
}
