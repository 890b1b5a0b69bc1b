/*
 * Implements the UploadCustomerWorker assisted factory. create passes the run-time Context and
 * WorkerParameters to UploadCustomerWorker_Factory, which supplies the UploadUseCase.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadCustomerWorker_AssistedFactory_Impl implements UploadCustomerWorker_AssistedFactory {
  private final UploadCustomerWorker_Factory delegateFactory;

  UploadCustomerWorker_AssistedFactory_Impl(UploadCustomerWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadCustomerWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UploadCustomerWorker_AssistedFactory> create(UploadCustomerWorker_Factory delegateFactory) {
    // The same Impl instance is returned by every get() of this provider.
    return InstanceFactory.create(new UploadCustomerWorker_AssistedFactory_Impl(delegateFactory));
  }
}
