package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ImagesItem
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [Resource] results of the upload-image-data step.
 *
 * Each emission increments [UploadVisitCustomerWorker.countImageUpload] by one;
 * only a success also increments [UploadVisitCustomerWorker.countSuccessUploadedItem].
 *
 * After either outcome the flow calls [UploadVisitCustomerWorker.uploadImageData] again.
 */
internal class UploadImageDataCollector(
    private val worker: UploadVisitCustomerWorker,
    private val token: String,
    private val visitUpload: UploadVisitCustomerDomain
) : FlowCollector<Resource<ImagesItem>> {

    /**
     * countImageUpload acts as the cursor over images and must grow on every outcome;
     * countSuccessUploadedItem tallies only successes, so after 3 images with one failure they
     * read 3 and 2.
     */
    override suspend fun emit(value: Resource<ImagesItem>) {
        when (value) {
            is Resource.Success -> {
                // Success increments both counters.
                worker.countImageUpload++
                worker.countSuccessUploadedItem++
                worker.uploadImageData(token, visitUpload)
            }
            is Resource.Error -> {
                // Error increments only the total counter and marks the run as failed.
                worker.countImageUpload++
                worker.isSuccess = false
                // Re-entry after an error continues with the next image; the failure is kept only in
                // isSuccess.
                worker.uploadImageData(token, visitUpload)
            }
            else -> {}
        }
    }
}
