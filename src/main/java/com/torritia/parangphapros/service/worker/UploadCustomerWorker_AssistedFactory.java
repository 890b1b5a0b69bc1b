/*
 * Lets the graph create UploadCustomerWorker from a run-time Context and WorkerParameters.
 */
package com.torritia.parangphapros.service.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UploadCustomerWorker_AssistedFactory extends WorkerAssistedFactory<UploadCustomerWorker> {
}
