/*
 * Reads the stored token and employee id, fetches that employee's pending upload items and
 * re-queues each failed visit-customer or leave upload as a one-time background worker. doWork
 * reads the preferences, and getUploadData filters the items. Each of the two upload helpers first
 * records the item through insertWaitingUpload. It then enqueues a worker whose input comes from
 * the matching createInputData overload. All enqueued workers share one unique work name, so they
 * run one after another in a single chain rather than in parallel.
 */
package com.torritia.parangphapros.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadLeaveDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.extension.getDatastore
import com.torritia.parangphapros.service.model.LeaveWorkerData
import com.torritia.parangphapros.service.model.VisitCustomerWorkerData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.firstOrNull

/**
 * ctx and params are supplied by the WorkManager worker factory at run time, while uploadUseCase
 * comes from the dependency graph.
 */
class UploadPeriodicWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted params: WorkerParameters,
    private val uploadUseCase: UploadUseCase
) : CoroutineWorker(ctx, params) {

    /**
     * Taken once from the constructor context and used by both upload helpers to enqueue into the
     * shared unique chain.
     */
    private val workManager = WorkManager.getInstance(ctx)

    /**
     * Only the first DataStore emission is read, so this is a one-shot snapshot. With no emission
     * or missing keys, employeeId stays 0 and token stays empty, and getUploadData then does
     * nothing. The Result of getUploadData is ignored, and success is returned whenever the end is
     * reached.
     */
    override suspend fun doWork(): Result {
        var employeeId = 0L
        var token = ""

        applicationContext.getDatastore().data.firstOrNull()?.let { preferences ->
            token = preferences[DataStoreUtils.TOKEN] ?: ""
            // The stored employee id is converted with toLong, and a missing key gives 0L.
            employeeId = preferences[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0L
        }

        getUploadData(employeeId, token)

        return Result.success()
    }

    private suspend fun getUploadData(employeeId: Long, token: String): Result {
        // 0L means doWork found no employee id, so no items are queried.
        if (employeeId == 0L) return Result.success()
        // collect handles every emission of the flow and suspends until the flow completes.
        uploadUseCase.getUploadItems(employeeId).collect {
            // return@collect skips only the current emission, and later emissions are still
            // handled. Non-success resources, null data and empty lists are all passed over this
            // way.
            if (it !is Resource.Success) return@collect
            val data = it.data ?: return@collect
            if (data.isEmpty()) return@collect
            // Items that are neither retry class fall through the when and are ignored.
            data.forEach { item ->
                when (item) {
                    is RetryUploadVisitCustomerDomain -> {
                        // Upload background untuk visit customer yang retry failed
                        // Skip jika visit masih CURRENT_VISITED
                        val shouldUploadInBackground = item.itemStatus == "failed" && item.visit?.status != "CURRENT_VISITED"

                        // For example, an item with itemStatus "failed" and visit status
                        // "CURRENT_VISITED" is skipped. A failed item whose visit is null is
                        // uploaded, because null is not equal to "CURRENT_VISITED".
                        if (shouldUploadInBackground) {
                            uploadItemVisitCustomerInBackground(token, item)
                        }
                    }

                    is RetryUploadLeaveDomain -> {
                        // Upload background untuk leave yang retry failed
                        // Skip jika leave masih IN_PROGRESS
                        val shouldUploadInBackground = item.itemStatus == "failed" && item.leavePlan.status != "IN_PROGRESS"

                        // Unlike the visit case, leavePlan.status is read directly rather than
                        // through a safe call.
                        if (shouldUploadInBackground) {
                            uploadItemLeaveInBackground(token, item)
                        }
                    }
                }
            }
        }
        return Result.success()
    }

    private suspend fun uploadItemVisitCustomerInBackground(
        token: String,
        item: RetryUploadVisitCustomerDomain
    ): Result {
        // Copies the retry item's visit, customer and image add/delete fields into a new upload
        // object. That same object feeds both the waiting-upload record and the worker input.
        val visitUpload = UploadVisitCustomerDomain(
            visit = item.visit,
            images = item.images,
            imagesDelete = item.imagesDelete,
            customer = item.customer,
            deleteSurveyImage = item.deleteSurveyImage,
            documentationPhoto = item.documentationPhoto,
            deleteDocumentationPhoto = item.deleteDocumentationPhoto,
            documentationSignature = item.documentationSignature,
            deleteDocumentationSignature = item.deleteDocumentationSignature
        )
        // This call is awaited before the request is built, so the waiting-upload record is
        // written before the worker is enqueued.
        insertWaitingUpload(visitUpload)

        // The tag lets all of these upload workers be looked up or cancelled together.
        val periodicRequest = OneTimeWorkRequest.Builder(
            UploadVisitCustomerWorker::class.java
        ).addTag("WORKER_TAG")
            .setInputData(
                createInputData(
                    token,
                    visitUpload
                )
            )
            .build()

        // APPEND_OR_REPLACE places the request after any unfinished work with this name. If that
        // existing chain has failed or been cancelled, it starts a new chain instead, so an
        // earlier failure does not block later uploads.
        workManager.beginUniqueWork(
            "upload_worker_name",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            periodicRequest
        ).enqueue()

        // This is always success, and the caller does not read it.
        return Result.success()
    }

    private suspend fun uploadItemLeaveInBackground(
        token: String,
        item: RetryUploadLeaveDomain
    ): Result {
        // The leave counterpart carries only the leave plan and the documentation photo and
        // signature fields.
        val leaveUpload = UploadLeaveDomain(
            leavePlan = item.leavePlan,
            documentationPhoto = item.documentationPhoto,
            deleteDocumentationPhoto = item.deleteDocumentationPhoto,
            documentationSignature = item.documentationSignature,
            deleteDocumentationSignature = item.deleteDocumentationSignature
        )
        insertWaitingUpload(leaveUpload)

        val periodicRequest = OneTimeWorkRequest.Builder(
            UploadLeaveWorker::class.java
        ).addTag("WORKER_TAG")
            .setInputData(
                createInputData(
                    token,
                    leaveUpload
                )
            )
            .build()

        // This uses the same unique name as the visit path, so leave and visit uploads run in one
        // sequence.
        workManager.beginUniqueWork(
            "upload_worker_name",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            periodicRequest
        ).enqueue()

        return Result.success()
    }

    /**
     * Only ids and the token go into the worker input, as JSON under "UPLOAD_DATA", not the
     * images. WorkManager Data has a small size limit, so the full upload must not be put here. If
     * the visit has no customer, customerCode becomes "" and employeeId becomes 0.
     */
    private fun createInputData(token: String, visitUpload: UploadVisitCustomerDomain): Data {
        val inputData = VisitCustomerWorkerData(  // Gunakan Visit Customer Data
            visitId = visitUpload.visit?.visitId,
            token = token,
            customerCode = visitUpload.customer?.customerCode ?: "",
            employeeId = visitUpload.customer?.employeeId ?: 0L
        )
        return Data.Builder()
            .putString(
                "UPLOAD_DATA",
                GsonUtils.gsonParser.toJson(inputData)
            ).build()
    }

    /**
     * Unlike the visit overload, there are no fallbacks, and leaveId and employeeId come straight
     * from the leave plan.
     */
    private fun createInputData(token: String, upload: UploadLeaveDomain): Data {
        val inputData = LeaveWorkerData(
            leaveId = upload.leavePlan.id,
            token = token,
            employeeId = upload.leavePlan.employeeId
        )
        return Data.Builder()
            .putString(
                "UPLOAD_DATA",
                GsonUtils.gsonParser.toJson(inputData)
            ).build()
    }

    /**
     * Maps the upload kind onto three nullable arguments. A visit upload passes visit and
     * customer, a leave upload passes only the leave plan, and any other UploadDomain subtype
     * passes three nulls. isNewQueue is always false from here.
     */
    suspend fun insertWaitingUpload(visitUpload: UploadDomain) {
        val visit: Visit?
        val customer: Customer?
        val leavePlan: LeavePlanDomain?
        
        when (visitUpload) {
            is UploadVisitCustomerDomain -> {
                visit = visitUpload.visit
                customer = visitUpload.customer
                leavePlan = null
            }
            is UploadLeaveDomain -> {
                visit = null
                customer = null
                leavePlan = visitUpload.leavePlan
            }
            else -> {
                visit = null
                customer = null
                leavePlan = null
            }
        }

        uploadUseCase.insertWaitingUpload(
            visit = visit,
            customer = customer,
            leavePlan = leavePlan,
            isNewQueue = false
        )
    }

}
