package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [Resource] results of the upload-signature step.
 *
 * Both the success and error paths advance to
 * [UploadVisitCustomerWorker.deleteDocPhoto].
 *
 * Only [Resource.Success] increments
 * [UploadVisitCustomerWorker.countSuccessUploadedItem]; an error marks
 * [UploadVisitCustomerWorker.isSuccess] as `false`.
 */
internal class UploadSignatureCollector(
    private val worker: UploadVisitCustomerWorker,
    private val token: String,
    private val visitUpload: UploadVisitCustomerDomain
) : FlowCollector<Resource<String>> {

    /**
     * Signature upload is a single item; both outcomes hand over to deleteDocPhoto, so the
     * doc-photo stage runs even when the signature fails.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                worker.countSuccessUploadedItem++
                worker.deleteDocPhoto(token, visitUpload)
            }
            is Resource.Error -> {
                // Marking failure without counting keeps countSuccessUploadedItem limited to items the
                // server accepted.
                worker.isSuccess = false
                worker.deleteDocPhoto(token, visitUpload)
            }
            else -> {}
        }
    }
}
