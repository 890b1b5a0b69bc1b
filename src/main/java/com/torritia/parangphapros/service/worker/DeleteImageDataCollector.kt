package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [Resource] results of the delete-image-data step.
 *
 * On success or error (both cases continue the upload flow):
 *  - Increments [UploadVisitCustomerWorker.countImageDeleted] and calls
 *    [UploadVisitCustomerWorker.deleteImageData] again.
 */
internal class DeleteImageDataCollector(
    private val worker: UploadVisitCustomerWorker,
    private val token: String,
    private val visitUpload: UploadVisitCustomerDomain
) : FlowCollector<Resource<String>> {

    /**
     * Each call handles one image; the counter moves past the current index on either outcome, so
     * a failing image is skipped instead of retried forever.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                worker.countImageDeleted++
                worker.deleteImageData(token, visitUpload)
            }
            is Resource.Error -> {
                // Counting before re-entering is required: without it deleteImageData would pick the
                // same image again and loop endlessly.
                worker.countImageDeleted++
                worker.isSuccess = false
                worker.deleteImageData(token, visitUpload)
            }
            else -> {}
        }
    }
}
