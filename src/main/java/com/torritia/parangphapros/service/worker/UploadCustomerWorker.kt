/*
 * Decodes the "UPLOAD_DATA" JSON input, loads today's upload item for that visit, customer and
 * employee, and sends it with the token. A Success emission marks the item uploaded and bumps the
 * counter, an Error marks it not uploaded, and other states are ignored. The count is returned as
 * "WORKER_OUTPUT" and added to the shared total. A missing payload, an empty token or an absent
 * item still returns success with zero.
 */
package com.torritia.parangphapros.service.worker

import android.content.Context
import android.text.TextUtils

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.service.model.VisitCustomerWorkerData
import com.torritia.parangphapros.utils.TotalUploadHolder

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.time.ZoneOffset

import kotlinx.coroutines.flow.firstOrNull

class UploadCustomerWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted params: WorkerParameters,
    val uploadUseCase: UploadUseCase
) :
    CoroutineWorker(ctx, params) {
    /**
     * Counts Success emissions for this worker instance only.
     */
    var countSuccessUploadedItem = 0

    override suspend fun doWork(): Result {
        val workData = GsonUtils.getGsonParser()
            .fromJson(
                inputData.getString("UPLOAD_DATA"),
                VisitCustomerWorkerData::class.java
            )
        if (workData != null && !TextUtils.isEmpty(workData.token)) {
            val zdt =
                DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneOffset.systemDefault())
            val date = zdt.toString("yyyy-MM-dd")
            // Only the first emission is read, so a flow that ends empty or first emits null data
            // leaves fetchData null.
            val fetchData = uploadUseCase.getUploadItemByVisitCustomerId(
                workData.visitId,
                workData.customerCode,
                workData.employeeId,
                date
            ).firstOrNull()?.data as UploadVisitCustomerDomain?

            fetchData?.run {
                // The non-null assertion relies on the isEmpty check above, which rejects a null
                // token.
                uploadUseCase.uploadVisitCustomer(workData.token!!, visit, customer).collect {
                    if (it is Resource.Success) {
                        countSuccessUploadedItem++
                        uploadUseCase.updateUploadData(visit, customer, true)
                    } else if (it is Resource.Error) {
                        uploadUseCase.updateUploadData(visit, customer, false)
                    }
                }
            }
        }

        val output = Data.Builder()
            .put("WORKER_OUTPUT", countSuccessUploadedItem)
            .build()
        val outputWorker = Result.success(output)
        // A null total counts as zero, so null plus 2 gives 2, and a later run adding 3 gives 5.
        TotalUploadHolder.currentUpload =
            (TotalUploadHolder.currentUpload ?: 0) + countSuccessUploadedItem
        return outputWorker
    }
}
