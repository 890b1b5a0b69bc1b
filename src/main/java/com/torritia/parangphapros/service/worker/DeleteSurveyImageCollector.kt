package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [Resource] results of the delete-survey-image step.
 *
 * On success or error (both cases continue the upload flow):
 *  - Increments [UploadVisitCustomerWorker.countSurveyImageDeleted] and calls
 *    [UploadVisitCustomerWorker.deleteSurveyImage] again.
 */
internal class DeleteSurveyImageCollector(
    private val worker: UploadVisitCustomerWorker,
    private val token: String,
    private val visitUpload: UploadVisitCustomerDomain
) : FlowCollector<Resource<String>> {

    /**
     * Survey images are deleted one per call; deleteSurveyImage is re-entered after every result
     * and depends on the incremented counter to advance.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                worker.countSurveyImageDeleted++
                worker.deleteSurveyImage(token, visitUpload)
            }
            is Resource.Error -> {
                // Incrementing on error keeps the index moving, so one failing delete cannot trap the
                // worker in a retry loop.
                worker.countSurveyImageDeleted++
                worker.isSuccess = false
                worker.deleteSurveyImage(token, visitUpload)
            }
            else -> {}
        }
    }
}
