/*
 * Registers the UploadLeaveWorker assisted factory in the worker factory map, keyed by the
 * worker's full class name, which is used to look it up.
 */
package com.torritia.parangphapros.service.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UploadLeaveWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.torritia.parangphapros.service.worker.UploadLeaveWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UploadLeaveWorker_AssistedFactory factory);
}
