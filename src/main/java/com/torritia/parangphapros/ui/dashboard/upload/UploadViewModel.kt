/*
 * Shows this employee's upload and deleted-upload lists, and queues uploads as background work. In
 * the upload list, items marked "uploaded" that are not synchronized are shown as "not_uploaded".
 * uploadInBackground first records each upload as waiting through insertWaitingUpload. It then
 * builds a one-time request for the matching worker, with the token and ids as JSON under
 * "UPLOAD_DATA", and appends it to one unique work chain named "upload_worker_name".
 */
package com.torritia.parangphapros.ui.dashboard.upload

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadLeaveDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.uploadDeleted.UploadDeletedUseCase
import com.torritia.parangphapros.service.model.LeaveWorkerData
import com.torritia.parangphapros.service.model.VisitCustomerWorkerData
import com.torritia.parangphapros.service.worker.UploadLeaveWorker
import com.torritia.parangphapros.service.worker.UploadVisitCustomerWorker

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UploadViewModel @Inject constructor(
    private val uploadUseCase: UploadUseCase,
    private val uploadDeletedUseCase: UploadDeletedUseCase,
    @ApplicationContext context: Context
): ViewModel(){
    /**
     * Built from the application context, so the instance is not tied to an activity's lifecycle.
     */
    private val workManager = WorkManager.getInstance(context)
    suspend fun getUploadItems(employeeId: Long): Flow<Resource<List<RetryUploadDomain>>> {
        // The status rewrite mutates the items of each emission in place. Error or loading
        // results, and a Success with null data, pass through unchanged.
        return uploadUseCase.getUploadItems(employeeId).map { result ->
            if (result is Resource.Success) {
                // Items marked as uploaded but not yet synchronized are shown as not uploaded
                result.data?.forEach {
                    if (!it.isSynchronized() && it.itemStatus == "uploaded") {
                        it.itemStatus = "not_uploaded"
                    }
                }

            }
            result
        }
    }
    suspend fun getUploadDeletedItems(employeeId: Long) = uploadDeletedUseCase.getUploadDeletedItem(employeeId)

    fun uploadInBackground(token: String, uploads: List<UploadDomain>) {
        // The waiting row's insert is launched and not awaited, so it runs alongside the enqueue
        // below rather than strictly before it.
        uploads.forEach { upload ->
            insertWaitingUpload(upload)
            val request = when (upload) {
                is UploadVisitCustomerDomain -> {
                    OneTimeWorkRequestBuilder<UploadVisitCustomerWorker>()
                        .addTag("WORKER_TAG")
                        .setInputData(createInputData(token, upload))
                        .build()
                }

                is UploadLeaveDomain -> {
                    OneTimeWorkRequestBuilder<UploadLeaveWorker>()
                        .addTag("WORKER_TAG")
                        .setInputData(createInputData(token, upload))
                        .build()
                }

                else -> {
                    // Any other UploadDomain subtype still gets a waiting row from
                    // insertWaitingUpload, but no work is enqueued for it.
                    null
                }
            }

            request?.let {
                // APPEND_OR_REPLACE adds each request to the end of the existing chain, so uploads
                // run one at a time in list order. If earlier work in that chain failed or was
                // cancelled, WorkManager starts a fresh chain instead of failing the new request.
                workManager.beginUniqueWork(
                    "upload_worker_name",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    it
                ).enqueue()
            }
        }
    }

    private fun createInputData(token: String, visitUpload: UploadVisitCustomerDomain): Data {
        val visitCustomerWorkerData =
            VisitCustomerWorkerData(visitUpload.visit?.visitId, token, visitUpload.customer?.customerCode ?: "", visitUpload.customer?.employeeId ?: 0)
        val gson = GsonUtils.gsonParser
        val dataJson = gson.toJson(visitCustomerWorkerData)
        val data = Data.Builder()
        data.putString("UPLOAD_DATA", dataJson)
        return data.build()
    }

    private fun createInputData(token: String, leaveUpload: UploadLeaveDomain): Data {
        val leaveWorkerData =
            LeaveWorkerData(leaveUpload.leavePlan.id, token, leaveUpload.leavePlan.employeeId)
        val gson = GsonUtils.gsonParser
        val dataJson = gson.toJson(leaveWorkerData)
        val data = Data.Builder()
        data.putString("UPLOAD_DATA", dataJson)
        return data.build()
    }

    /**
     * Only one of visit/customer or leavePlanDomain is filled, depending on the subtype. An
     * unrecognised subtype passes all three as null.
     */
    fun insertWaitingUpload(visitUpload: UploadDomain) {
        var visit: Visit? = null
        var customer: Customer? = null
        var leavePlanDomain: LeavePlanDomain? = null
        if (visitUpload is UploadVisitCustomerDomain) {
            visit = visitUpload.visit
            customer = visitUpload.customer
        } else if (visitUpload is UploadLeaveDomain) {
            leavePlanDomain = visitUpload.leavePlan
        }

        // Runs in viewModelScope on the IO dispatcher, so the insert is cancelled if the view
        // model is cleared before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            uploadUseCase.insertWaitingUpload(visit, customer, leavePlanDomain, false)
        }
    }
}
