/*
 * Constructs UploadVisitCustomerWorker instances from a caller-supplied Context and
 * WorkerParameters plus three use cases (upload, customer and upload-deleted) held as Providers.
 * get resolves all three providers on each call and passes them to newInstance, which runs the
 * worker constructor. create is a static wrapper around the constructor.
 * UploadVisitCustomerWorker_AssistedFactory_Impl builds workers through get.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase;
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.uploadDeleted.UploadDeletedUseCase;

import javax.inject.Provider;

public final class UploadVisitCustomerWorker_Factory {
    /**
     * Providers are stored rather than instances, so each use case is resolved when a worker is
     * built, not when this factory is created.
     */
    private final Provider<UploadUseCase> uploadUseCaseProvider;

    private final Provider<CustomerUseCase> customerUseCaseProvider;

    private final Provider<UploadDeletedUseCase> uploadDeletedUseCaseProvider;

    public UploadVisitCustomerWorker_Factory(Provider<UploadUseCase> uploadUseCaseProvider,
                                             Provider<CustomerUseCase> customerUseCaseProvider, Provider<UploadDeletedUseCase> uploadDeletedUseCaseProvider) {
        this.uploadUseCaseProvider = uploadUseCaseProvider;
        this.customerUseCaseProvider = customerUseCaseProvider;
        this.uploadDeletedUseCaseProvider = uploadDeletedUseCaseProvider;
    }

    /**
     * Resolves all three providers on every call and hands the results to newInstance in upload,
     * customer, upload-deleted order. The worker constructor takes them in that same order.
     */
    public UploadVisitCustomerWorker get(Context appContext, WorkerParameters params) {
        return newInstance(appContext, params, uploadUseCaseProvider.get(),
                customerUseCaseProvider.get(), uploadDeletedUseCaseProvider.get());
    }

    public static UploadVisitCustomerWorker_Factory create(
            Provider<UploadUseCase> uploadUseCaseProvider,
            Provider<CustomerUseCase> customerUseCaseProvider, Provider<UploadDeletedUseCase> uploadDeletedUseCaseProvider) {
        return new UploadVisitCustomerWorker_Factory(uploadUseCaseProvider, customerUseCaseProvider,
                uploadDeletedUseCaseProvider);
    }

    /**
     * Takes dependencies that are already resolved, so a caller holding the use cases directly can
     * build a worker without any Provider.
     */
    public static UploadVisitCustomerWorker newInstance(Context appContext, WorkerParameters params,
                                                        UploadUseCase uploadUseCase, CustomerUseCase customerUseCase, UploadDeletedUseCase uploadDeletedUseCase) {
        return new UploadVisitCustomerWorker(appContext, params,
                uploadUseCase,
                customerUseCase,uploadDeletedUseCase);
    }
}
