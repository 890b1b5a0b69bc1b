/*
 * Registers UploadPeriodicWorker_AssistedFactory in a Dagger map of WorkerAssistedFactory entries,
 * keyed by the worker's fully qualified class name. A lookup by that class name therefore finds
 * this factory.
 */
package com.torritia.parangphapros.service.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UploadPeriodicWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.torritia.parangphapros.service.worker.UploadPeriodicWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UploadPeriodicWorker_AssistedFactory factory);
}
