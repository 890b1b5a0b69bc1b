/*
 * Uploads one leave plan in the background, then its signature and its documentation photo, and
 * records the result. doWork reads the input JSON, loads the upload item and starts a chain of
 * steps: uploadLeave, deleteSignature, uploadSignature, deleteDocPhoto, uploadDocPhoto and finally
 * updateUploadData. A step passes control to the next one on both Success and Error, so one failed
 * call does not stop the later uploads. The only exception is CallPlanDeleted, which removes the
 * upload and ends the chain. The fields countSuccessUploadedItem and isSuccess are shared across
 * every step of one run.
 */
package com.torritia.parangphapros.service.worker

import android.content.Context
import android.text.TextUtils
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadLeaveDomain
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.uploadDeleted.UploadDeletedUseCase
import com.torritia.parangphapros.domain.usecase.uploadLeave.UploadLeaveUseCase
import com.torritia.parangphapros.service.model.LeaveWorkerData
import com.torritia.parangphapros.utils.TotalUploadHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import id.zelory.compressor.Compressor
import java.io.File

@HiltWorker
class UploadLeaveWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted params: WorkerParameters,
    private val uploadUseCase: UploadUseCase,
    private val uploadLeaveUseCase: UploadLeaveUseCase,
    private val uploadDeletedUseCase: UploadDeletedUseCase
) : CoroutineWorker(ctx, params) {

    /**
     * Goes up once for each successful leave, signature or photo upload, so it is at most 3. For
     * example, if the leave and photo succeed but the signature fails, the value is 2.
     */
    private var countSuccessUploadedItem = 0
    /**
     * Set to false by any Error or CallPlanDeleted and never set back to true. The final
     * updateUploadData call receives this value.
     */
    private var isSuccess: Boolean = true

    override suspend fun doWork(): Result {

        val json = inputData.getString("UPLOAD_DATA")
        // A missing or unparsable payload leaves leaveWorkerData null, so the safe calls below
        // skip the upload entirely.
        val leaveWorkerData=GsonUtils.gsonParser.fromJson(json,LeaveWorkerData::class.java)
        leaveWorkerData?.let {
            uploadUseCase.getUploadItemByLeaveId(leaveWorkerData.leaveId,leaveWorkerData.employeeId)
        }?.let {
            // Only UploadLeaveDomain items are uploaded. Any other item type is skipped, and the
            // worker still reports success with a count of 0.
            if (it is UploadLeaveDomain) {
                uploadLeave(it, leaveWorkerData?.token)
            }
        }

        val outputData = Data.Builder()
            .put("WORKER_OUTPUT", countSuccessUploadedItem)
            .build()

        // Adds to a running total shared between runs, and a null total counts as 0. For example,
        // a total of 4 plus this run's 2 gives 6.
        TotalUploadHolder.currentUpload =
            (TotalUploadHolder.currentUpload ?: 0) + countSuccessUploadedItem
        // Always returns success, even when uploads failed. Failures show up only in the count and
        // in isSuccess.
        return Result.success(outputData)
    }

    private suspend fun uploadLeave(upload: UploadLeaveDomain, token: String?): Result {

        // A null or empty token returns before any network call, so nothing is counted and
        // updateUploadData is not called.
        if (TextUtils.isEmpty(token))
            return Result.success()

        // The copy is what gets sent, while the original plan is the one changed below and passed
        // on to later steps.
        val leaveDomain = upload.leavePlan.deepCopy()

        uploadLeaveUseCase.updateLeave(token ?: "", leaveDomain).collect { data ->
            if (data is Resource.Success) {
                countSuccessUploadedItem++
                data.data?.let {
                    // The server id is stored so the signature and photo delete calls can use it.
                    // Without it they fall back to Long.MIN_VALUE.
                    upload.leavePlan.serverId = data.data

                }
                deleteSignature(token!!, upload)
            }else if (data is Resource.Error){
                isSuccess = false
                // On failure the local id is moved to unSynchronizedId and id is set to
                // Long.MIN_VALUE. The chain still continues with the signature.
                upload.leavePlan.unSynchronizedId = upload.leavePlan.id
                upload.leavePlan.id = Long.MIN_VALUE
                deleteSignature(token!!, upload)
            } else if (data is Resource.CallPlanDeleted) {
                isSuccess = false
                // Ends the chain here, so no signature, photo or updateUploadData call follows.
                deleteUpload(upload)
            }
        }

        return Result.success()
    }

    private suspend fun deleteDocPhoto(token: String, uploadItem: UploadLeaveDomain): Result {
        // With no pending photo deletion, the step goes straight to the photo upload.
        if (uploadItem.deleteDocumentationPhoto == null) {
            uploadDocPhoto(token, uploadItem)
            return Result.success()
        }

        uploadLeaveUseCase.deleteDocPhoto(
            token,
            uploadItem.leavePlan.serverId ?: Long.MIN_VALUE
        ).collect { data ->
            if (data is Resource.Success) {
                uploadDocPhoto(token, uploadItem)
            }else if (data is Resource.Error){
                // A failed delete marks the run as failed, but the new photo is still uploaded.
                isSuccess=false
                uploadDocPhoto(token, uploadItem)
            }
        }

        return Result.success()
    }

    private suspend fun deleteSignature(token: String, uploadItem: UploadLeaveDomain): Result {
        // With no pending signature deletion, the step goes straight to the signature upload.
        if (uploadItem.deleteDocumentationSignature == null) {
            uploadSignature(token, uploadItem)
            return Result.success()
        }

        uploadLeaveUseCase.deleteSignature(
            token,
            uploadItem.leavePlan.serverId ?: Long.MIN_VALUE
        ).collect { data ->
            if (data is Resource.Success) {
                uploadSignature(token, uploadItem)
            }else if (data is Resource.Error){
                isSuccess=false
                uploadSignature(token, uploadItem)
            }
        }

        return Result.success()
    }

    private suspend fun uploadSignature(token: String, uploadItem: UploadLeaveDomain): Result {
        val item = uploadItem.documentationSignature

        // With no signature, or one already synchronized, the step moves on to the photo step
        // without counting.
        if (item == null
            || item.isSynchronize
        ) {
            deleteDocPhoto(token, uploadItem)
            return Result.success()
        }


        // Images whose path contains "api" are already on the server, so no local file is sent
        val file = if (item.image.contains("api"))
            null
        else
            Compressor.compress(applicationContext, File(item.image))

        uploadLeaveUseCase.uploadSignature(token, item, file, uploadItem).collect { data ->

            if (data is Resource.Success) {
                countSuccessUploadedItem++
                deleteDocPhoto(token, uploadItem)
            }else if (data is Resource.Error){
                isSuccess=false
                deleteDocPhoto(token, uploadItem)
            }
        }

        return Result.success()
    }

    private suspend fun uploadDocPhoto(token: String, uploadItem: UploadLeaveDomain): Result {
        val item = uploadItem.documentationPhoto

        // This is the last step in every path except CallPlanDeleted. It saves the leave plan
        // together with the accumulated isSuccess.
        if (item == null
            || item.isSynchronize
        ) {
            uploadLeaveUseCase.updateUploadData(
                uploadItem.leavePlan,
                isSuccess
            )
            return Result.success()
        }

        // Images whose path contains "api" are already on the server, so no local file is sent
        val file = if (item.image.contains("api"))
            null
        else
            Compressor.compress(applicationContext, File(item.image))

        uploadLeaveUseCase.uploadDocPhoto(token, item, file, uploadItem).collect { data ->

            if (data is Resource.Success) {
                countSuccessUploadedItem++
                uploadLeaveUseCase.updateUploadData(
                    uploadItem.leavePlan,
                    isSuccess
                )
            }else if (data is Resource.Error){
                isSuccess=false
                uploadLeaveUseCase.updateUploadData(
                    uploadItem.leavePlan,
                    isSuccess
                )
            }
        }

        return Result.success()
    }

    private suspend fun deleteUpload(uploadItem: UploadLeaveDomain): Result {
        uploadUseCase.deleteUpload(null, null, uploadItem.leavePlan)
        // The removed item is also stored through uploadDeletedUseCase.
        uploadDeletedUseCase.insert(uploadItem as UploadDomain)

        return Result.success()
    }
}
