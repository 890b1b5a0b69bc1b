/*
 * Declares the Dagger assisted factory for UploadVisitCustomerWorker. It inherits create(Context,
 * WorkerParameters) from WorkerAssistedFactory, so those two values come from the caller.
 */
package com.torritia.parangphapros.service.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UploadVisitCustomerWorker_AssistedFactory extends WorkerAssistedFactory<UploadVisitCustomerWorker> {
}
