/*
 * Adds the UploadCleanWorker assisted factory to a map of worker factories, keyed by the worker's
 * full class name, so the factory is found when that worker must be created.
 */
package com.torritia.parangphapros.service.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UploadCleanWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.torritia.parangphapros.service.worker.UploadCleanWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UploadCleanWorker_AssistedFactory factory);
}
