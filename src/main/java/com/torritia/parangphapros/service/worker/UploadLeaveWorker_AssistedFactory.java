/*
 * The graph creates UploadLeaveWorker through this type, using a run-time Context and
 * WorkerParameters.
 */
package com.torritia.parangphapros.service.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UploadLeaveWorker_AssistedFactory extends WorkerAssistedFactory<UploadLeaveWorker> {
}
