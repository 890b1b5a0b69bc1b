package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [Resource] results of the upload-survey-image step.
 *
 * On success or error (both cases continue the upload flow):
 *  - Increments [UploadVisitCustomerWorker.countSurveyImageUpload] and calls
 *    [UploadVisitCustomerWorker.uploadSurveyImage] again.
 *
 * Only [Resource.Success] increments
 * [UploadVisitCustomerWorker.countSuccessUploadedItem].
 */
internal class UploadSurveyImageCollector(
    private val worker: UploadVisitCustomerWorker,
    private val token: String,
    private val visitUpload: UploadVisitCustomerDomain
) : FlowCollector<Resource<String>> {

    /**
     * countSurveyImageUpload is the per-image cursor and advances on any outcome; the success
     * tally grows only for accepted uploads.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                worker.countSurveyImageUpload++
                worker.countSuccessUploadedItem++
                worker.uploadSurveyImage(token, visitUpload)
            }
            is Resource.Error -> {
                // Without this increment the same survey image would be re-sent on every call and the
                // loop would not end.
                worker.countSurveyImageUpload++
                worker.isSuccess = false
                worker.uploadSurveyImage(token, visitUpload)
            }
            else -> {}
        }
    }
}
