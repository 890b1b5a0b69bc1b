/*
 * Puts UploadVisitCustomerWorker_AssistedFactory into the map of WorkerAssistedFactory entries
 * under the worker's fully qualified class name. A lookup by that name then reaches this worker's
 * factory.
 */
package com.torritia.parangphapros.service.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UploadVisitCustomerWorker_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.torritia.parangphapros.service.worker.UploadVisitCustomerWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(
            UploadVisitCustomerWorker_AssistedFactory factory);
}
