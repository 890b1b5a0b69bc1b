/*
 * Lets the graph build UploadPeriodicWorker from a Context and WorkerParameters given at run time.
 */
package com.torritia.parangphapros.service.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UploadPeriodicWorker_AssistedFactory extends WorkerAssistedFactory<UploadPeriodicWorker> {
}
