/*
 * Implements the UploadLeaveWorker assisted factory. create passes both run-time values to
 * UploadLeaveWorker_Factory, which supplies the three use cases.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadLeaveWorker_AssistedFactory_Impl implements UploadLeaveWorker_AssistedFactory {
  private final UploadLeaveWorker_Factory delegateFactory;

  UploadLeaveWorker_AssistedFactory_Impl(UploadLeaveWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadLeaveWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UploadLeaveWorker_AssistedFactory> create(UploadLeaveWorker_Factory delegateFactory) {
    // InstanceFactory holds one Impl and returns it on each get().
    return InstanceFactory.create(new UploadLeaveWorker_AssistedFactory_Impl(delegateFactory));
  }
}
