package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [Resource] results of the delete-doc-photo step.
 *
 * On success or error (both cases continue the upload flow to the next step):
 *  - Advances to [UploadVisitCustomerWorker.uploadDocPhoto]; an error also marks
 *    [UploadVisitCustomerWorker.isSuccess] as `false`.
 */
internal class DeleteDocPhotoCollector(
    private val worker: UploadVisitCustomerWorker,
    private val token: String,
    private val visitUpload: UploadVisitCustomerDomain
) : FlowCollector<Resource<String>> {

    /**
     * Any other Resource state emits nothing and advances nothing, so the chain waits for a
     * Success or Error emission before moving on.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                worker.uploadDocPhoto(token, visitUpload)
            }
            is Resource.Error -> {
                // The flag is cleared before the next step runs, so a later step's success never
                // restores it; the run stays failed.
                worker.isSuccess = false
                worker.uploadDocPhoto(token, visitUpload)
            }
            else -> {}
        }
    }
}
