/*
 * Implements the assisted factory by forwarding each create call to an
 * UploadVisitCustomerWorker_Factory. That factory supplies the injected use cases, while the
 * caller supplies the Context and WorkerParameters.
 */
package com.torritia.parangphapros.service.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadVisitCustomerWorker_AssistedFactory_Impl implements UploadVisitCustomerWorker_AssistedFactory {
    private final UploadVisitCustomerWorker_Factory delegateFactory;

    UploadVisitCustomerWorker_AssistedFactory_Impl(UploadVisitCustomerWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public UploadVisitCustomerWorker create(Context appContext, WorkerParameters params) {
        // Delegating keeps dependency resolution in the delegate factory, and each call yields a
        // new worker.
        return delegateFactory.get(appContext, params);
    }

    public static Provider<UploadVisitCustomerWorker_AssistedFactory> create(
            UploadVisitCustomerWorker_Factory delegateFactory) {
        // Wraps one Impl instance in an InstanceFactory, so the returned Provider gives back that
        // same object on every get().
        return InstanceFactory.create(new UploadVisitCustomerWorker_AssistedFactory_Impl(delegateFactory));
    }
}
