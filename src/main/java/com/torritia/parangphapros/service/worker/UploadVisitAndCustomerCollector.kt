package com.torritia.parangphapros.service.worker

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

import kotlinx.coroutines.flow.FlowCollector

/** Takes [Resource] results of the visit-and-customer upload and drives the recursive upload loop. On [Resource.Success] the uploaded UUID is removed from [UploadVisitCustomerWorker.listUploadUuid]: if UUIDs remain the worker re-enters [uploadVisitAndCustomer][UploadVisitCustomerWorker.uploadVisitAndCustomer]; when the list is empty the worker calls [countVisitAndCustomerUpload][UploadVisitCustomerWorker.countVisitAndCustomerUpload] and advances to [deleteImageData][UploadVisitCustomerWorker.deleteImageData]. [Resource.Error] sets [isSuccess][UploadVisitCustomerWorker.isSuccess] to false and follows the same routing without counting. [Resource.CallPlanDeleted] sets [isSuccess][UploadVisitCustomerWorker.isSuccess] to false and routes to [deleteUpload][UploadVisitCustomerWorker.deleteUpload]. */
internal class UploadVisitAndCustomerCollector(
    private val worker: UploadVisitCustomerWorker,
    private val uuid: String,
    private val visitUpload: UploadVisitCustomerDomain,
    private val token: String
) : FlowCollector<Resource<String>> {

    /**
     * Each collector instance is bound to one uuid, so removing it marks exactly that upload as
     * handled before deciding whether more remain.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                // Removal must happen before the emptiness check; otherwise the list never shrinks and
                // uploadVisitAndCustomer is re-entered endlessly.
                worker.listUploadUuid.remove(uuid)
                if (worker.listUploadUuid.isNotEmpty()) {
                    // UUIDs remain — clear the visit histories, then upload again.
                    visitUpload.visit?.histories = listOf()
                    // Recursion continues until listUploadUuid is empty, one uuid per pass.
                    worker.uploadVisitAndCustomer(visitUpload, token)
                } else {
                    // No UUIDs left — count the upload and proceed to deleteImageData.
                    worker.countVisitAndCustomerUpload(visitUpload)
                    // Reached only after the last uuid, so the image stages begin once all visit
                    // records are done.
                    worker.deleteImageData(token, visitUpload)
                }
            }
            is Resource.Error -> {
                // On error the uuid is still removed, so a failing record is dropped rather than
                // retried and the loop still ends.
                worker.isSuccess = false
                worker.listUploadUuid.remove(uuid)
                if (worker.listUploadUuid.isNotEmpty()) {
                    worker.uploadVisitAndCustomer(visitUpload, token)
                } else {
                    // The error path skips countVisitAndCustomerUpload, so the visit is counted only
                    // when the last uuid succeeds.
                    worker.deleteImageData(token, visitUpload)
                }
            }
            is Resource.CallPlanDeleted -> {
                // CallPlanDeleted leaves the uuid list untouched and skips all image and signature
                // stages, ending in deleteUpload instead.
                worker.isSuccess = false
                worker.deleteUpload(visitUpload)
            }
            else -> {}
        }
    }
}
