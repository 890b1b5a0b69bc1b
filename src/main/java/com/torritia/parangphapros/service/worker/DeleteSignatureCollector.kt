package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [Resource] results of the delete-signature step.
 *
 * On success or error (both cases continue the upload flow to the next step):
 *  - Advances to [UploadVisitCustomerWorker.uploadSignature]; an error also marks
 *    [UploadVisitCustomerWorker.isSuccess] as `false`.
 */
internal class DeleteSignatureCollector(
    private val worker: UploadVisitCustomerWorker,
    private val token: String,
    private val visitUpload: UploadVisitCustomerDomain
) : FlowCollector<Resource<String>> {

    /**
     * Non-terminal states such as loading fall through silently; only Success or Error moves the
     * chain to uploadSignature.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                worker.uploadSignature(token, visitUpload)
            }
            is Resource.Error -> {
                // Failure here does not stop the chain; uploadSignature still runs, and only the flag
                // records that this delete failed.
                worker.isSuccess = false
                worker.uploadSignature(token, visitUpload)
            }
            else -> {}
        }
    }
}
