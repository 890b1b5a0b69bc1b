package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [Resource] results of the upload-doc-photo step.
 *
 * Two paths exist per emission:
 *  - **Success**: increments [UploadVisitCustomerWorker.countSuccessUploadedItem] and
 *    continues to [UploadVisitCustomerWorker.deleteSurveyImage].
 *  - **Error**   : marks [UploadVisitCustomerWorker.isSuccess] = `false` and continues
 *    to [UploadVisitCustomerWorker.deleteSurveyImage].
 */
internal class UploadDocPhotoCollector(
    private val worker: UploadVisitCustomerWorker,
    private val token: String,
    private val visitUpload: UploadVisitCustomerDomain
) : FlowCollector<Resource<String>> {

    /**
     * The doc photo is a single item, so the chain moves straight to deleteSurveyImage rather than
     * looping on this step.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                worker.countSuccessUploadedItem++
                worker.deleteSurveyImage(token, visitUpload)
            }
            is Resource.Error -> {
                // Errors are not counted as uploaded items, so countSuccessUploadedItem stays below
                // the attempted total when any step fails.
                worker.isSuccess = false
                worker.deleteSurveyImage(token, visitUpload)
            }
            else -> {}
        }
    }
}
