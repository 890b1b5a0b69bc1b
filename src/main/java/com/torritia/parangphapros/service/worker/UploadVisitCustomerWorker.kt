/*
 * Uploads one stored visit and its customer to the server as a background WorkManager job, then
 * deletes and uploads the visit's images, signature, documentation photo and survey images one at
 * a time. doWork loads the pending upload for the visit, customer, employee and current day and
 * starts uploadVisitAndCustomer. The steps form a fixed chain: deleteImageData, uploadImageData,
 * deleteSignature, uploadSignature, deleteDocPhoto, uploadDocPhoto, deleteSurveyImage,
 * uploadSurveyImage, then updateUploadData. A step with nothing to do calls the next one directly.
 * The counters on the instance are shared progress indexes across that chain. createWorker queues
 * runs under one unique name so they run one after another.
 */
package com.torritia.parangphapros.service.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result.success
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.DeepCopyUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.uploadDeleted.UploadDeletedUseCase
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.service.model.VisitCustomerWorkerData
import com.torritia.parangphapros.utils.TotalUploadHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import id.zelory.compressor.Compressor
import java.io.File
import java.time.ZoneOffset
import kotlinx.coroutines.flow.firstOrNull

/**
 * Built by Hilt's worker factory: context and parameters come from WorkManager, and the use cases
 * are injected.
 */
@HiltWorker
class UploadVisitCustomerWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted params: WorkerParameters,
    private val uploadUseCase: UploadUseCase,
    private val customerUseCase: CustomerUseCase,
    private val uploadDeletedUseCase: UploadDeletedUseCase,
) : CoroutineWorker(ctx, params) {

    /**
     * Starts true and is handed to updateUploadData at the end of the chain, so one failed step
     * marks the whole upload as unsuccessful.
     */
    internal var isSuccess = true
    /**
     * Index of the next entry in images; it also counts images skipped because they already have a
     * code.
     */
    internal var countImageUpload = 0
    internal var countImageDeleted = 0

    /**
     * Recomputed from the list size on every step call, so these totals always reflect the current
     * visitUpload.
     */
    internal var countMustUploadImage = 0
    internal var countSurveyImageUpload = 0
    internal var countMustUploadSurveyImage = 0
    internal var countSurveyImageDeleted = 0
    internal var countMustDeleteImage = 0
    internal var countMustDeleteSurveyImage = 0
    /**
     * Reported as WORKER_OUTPUT and added to TotalUploadHolder when doWork ends.
     */
    internal var countSuccessUploadedItem = 0

    /**
     * When not empty, its first element replaces visitUpload.uuid as the id sent with the visit
     * upload.
     */
    internal var listUploadUuid = arrayListOf<String>()

    override suspend fun doWork(): Result {
        // Gson returns null for a null string, so a missing UPLOAD_DATA makes dataClass null and
        // the upload is skipped.
        val dataString = inputData.getString("UPLOAD_DATA")
        val dataClass = GsonUtils.gsonParser.fromJson(dataString, VisitCustomerWorkerData::class.java)
        dataClass?.let {
            // Only the first emission of the flow is read; today's date in the system zone, as
            // yyyy-MM-dd, picks the day's record.
            val uploadVisit = uploadUseCase.getUploadItemByVisitCustomerId(
                it.visitId,
                it.customerCode,
                it.employeeId,
                DateUtils.getCurrentDateTime()
                    .withZoneSameInstant(ZoneOffset.systemDefault())
                    .toString("yyyy-MM-dd")
            ).firstOrNull()?.data
            // A null or differently typed result means nothing is uploaded and the worker still
            // reports success.
            if (uploadVisit is UploadVisitCustomerDomain) {
                // A visit that is still in progress is not uploaded yet
                if (uploadVisit.visit?.status != "CURRENT_VISITED") {
                    uploadVisitAndCustomer(uploadVisit, it.token)
                }
            }
        }
        // The result is success whatever isSuccess holds; failures reach only the stored upload
        // state through updateUploadData.
        val outData = Data.Builder().putInt("WORKER_OUTPUT", countSuccessUploadedItem).build()
        val result = success(outData)
        // A null total is treated as 0. For example, 4 plus 3 uploaded items gives 7.
        TotalUploadHolder.currentUpload = (TotalUploadHolder.currentUpload ?: 0) + countSuccessUploadedItem
        return result
    }

    /**
     * An empty or null token ends the attempt at once without touching local data.
     */
    internal suspend fun uploadVisitAndCustomer(visitUpload: UploadVisitCustomerDomain, token: String?): Result {
        if (token.isNullOrEmpty()) {
            return success()
        }
        // Falls back to visitUpload.uuid, which may be null; the collector then receives an empty
        // string instead.
        val uuidItem = if (listUploadUuid.isNotEmpty()) listUploadUuid[0] else visitUpload.uuid
        val visit = visitUpload.visit?.let { DeepCopyUtils.getDeepCopyVisit(it) }
        // A customer without a location takes the location of the visit
        visitUpload.customer?.let { customer ->
            visit?.location?.let { visitLocation ->
                if (customer.locations.isEmpty()) {
                    // Written back through customerUseCase so the stored customer keeps the
                    // borrowed location.
                    customer.locations = listOf(visitLocation)
                    customerUseCase.updateCustomerLocationCrossRef(customer)
                }
            }
        }
        // Only unsynchronized histories are sent; open ones get an end time
        visit?.let {
            // Example: three histories, one already synchronized and one without an end time,
            // leave two to send. The open one takes the visit's end time, or the current time when
            // the visit has none.
            it.histories = it.histories.filter { history ->
                !history.isSynchronize
            }.map { history ->
                if (history.endVisitTime == null) {
                    history.endVisitTime = it.endVisitTime ?: DateUtils.getCurrentDateTimeAsString()
                }
                history
            }
        }
        // collect suspends until the upload flow completes, so the steps started by the collector
        // run inside this call.
        uploadUseCase.uploadVisitCustomer(token, visit, visitUpload.customer, uuidItem).collect(UploadVisitAndCustomerCollector(this, uuidItem ?: "", visitUpload, token))
        return success()
    }

    /**
     * Example: two customer images that have a code and are not synchronized, an unsynchronized
     * customer and a synchronized visit add 3. A null customer or visit adds nothing.
     */
    internal fun countVisitAndCustomerUpload(upload: UploadVisitCustomerDomain) {
        var totalSuccess = 0
        totalSuccess += upload.visit?.customer?.images?.filter {
            it.imageCode != null && !it.isSynchronized
        }?.size ?: 0
        totalSuccess += if (upload.customer?.isSynchronize == false) 1 else 0
        totalSuccess += if (upload.visit?.isSynchronize == false) 1 else 0
        countSuccessUploadedItem += totalSuccess
    }

    internal suspend fun deleteImageData(token: String, visitUpload: UploadVisitCustomerDomain): Result {
        // The early exit also covers an index already at or past the end, which sends control on
        // to uploadImageData.
        countMustDeleteImage = visitUpload.imagesDelete.size
        if (countMustDeleteImage <= 0 || countImageDeleted >= countMustDeleteImage) {
            uploadImageData(token, visitUpload)
            return success()
        }
        // Each step hands over to its collector, which moves to the next image or the next step;
        // a failed step clears isSuccess and the chain still goes on.
        val data = visitUpload.imagesDelete[countImageDeleted]
        // Needs a non-null customer. A missing visit type is sent as SCHEDULED and a missing image
        // code as an empty string.
        uploadUseCase.deleteImage(
            token,
            visitUpload.customer!!.customerCode,
            data.imageCode ?: "",
            data.uri,
            visitUpload.visit?.visitType ?: "SCHEDULED"
        ).collect(DeleteImageDataCollector(this, token, visitUpload))
        return success()
    }

    internal suspend fun uploadImageData(token: String, visitUpload: UploadVisitCustomerDomain): Result {
        countMustUploadImage = visitUpload.images.size
        // No images, or an index at or past the last one, moves the chain on to deleteSignature.
        if (countMustUploadImage <= 0 || countImageUpload >= countMustUploadImage) {
            deleteSignature(token, visitUpload)
            return success()
        }
        val data = visitUpload.images[countImageUpload]
        // Images that already have a code are skipped
        if (data.imageCode != null) {
            // Advancing the index before the recursive call lets a run of coded images be passed
            // over. For example, with images [coded, coded, uncoded], two calls skip ahead and the
            // third uploads index 2.
            countImageUpload++
            uploadImageData(token, visitUpload)
            return success()
        }
        // The file is compressed before upload; at this point imageCode is always null, since
        // coded images were skipped above.
        val imageFile = Compressor.compress(applicationContext, File(data.uri))
        uploadUseCase.uploadImage(
            token,
            visitUpload.customer!!.customerCode,
            data.imageCode,
            data.sequence ?: 0,
            imageFile,
            data.uri,
            visitUpload.visit?.visitType ?: "SCHEDULED",
            data.label
        ).collect(UploadImageDataCollector(this, token, visitUpload))
        return success()
    }

    internal suspend fun deleteSignature(token: String, visitUpload: UploadVisitCustomerDomain): Result {
        if (visitUpload.deleteDocumentationSignature == null) {
            uploadSignature(token, visitUpload)
            return success()
        }
        val deleteData = visitUpload.deleteDocumentationSignature
        // A missing serverId is sent as 0.
        uploadUseCase.deleteSignature(token, deleteData?.serverId ?: 0).collect(DeleteSignatureCollector(this, token, visitUpload))
        return success()
    }

    internal suspend fun uploadSignature(token: String, visitUpload: UploadVisitCustomerDomain): Result {
        if (visitUpload.documentationSignature?.isSynchronize == true
            || visitUpload.documentationSignature == null
        ) {
            deleteDocPhoto(token, visitUpload)
            return success()
        }
        // The null check above ensures documentationSignature is present here.
        val data = visitUpload.documentationSignature!!
        // A path containing "api" points to the server, so there is no local file to send
        val imageFile = if (data.image.contains("api")) null
        else Compressor.compress(applicationContext, File(data.image))
        val deleteData = visitUpload.deleteDocumentationSignature
        // The pending signature deletion is passed along with the upload.
        uploadUseCase.uploadSignature(token, data, imageFile, visitUpload, deleteData).collect(UploadSignatureCollector(this, token, visitUpload))
        return success()
    }

    internal suspend fun deleteDocPhoto(token: String, visitUpload: UploadVisitCustomerDomain): Result {
        if (visitUpload.deleteDocumentationPhoto == null) {
            uploadDocPhoto(token, visitUpload)
            return success()
        }
        val deleteData = visitUpload.deleteDocumentationPhoto
        uploadUseCase.deleteDocPhoto(token, deleteData?.serverId ?: 0).collect(DeleteDocPhotoCollector(this, token, visitUpload))
        return success()
    }

    internal suspend fun uploadDocPhoto(token: String, visitUpload: UploadVisitCustomerDomain): Result {
        if (visitUpload.documentationPhoto?.isSynchronize == true
            || visitUpload.documentationPhoto == null
        ) {
            deleteSurveyImage(token, visitUpload)
            return success()
        }
        val data = visitUpload.documentationPhoto!!
        // Uses the same rule as the signature: a path containing "api" sends no local file.
        val imageFile = if (data.image.contains("api")) null
        else Compressor.compress(applicationContext, File(data.image))
        val deleteData = visitUpload.deleteDocumentationPhoto
        uploadUseCase.uploadDocPhoto(token, data, imageFile, visitUpload, deleteData).collect(UploadDocPhotoCollector(this, token, visitUpload))
        return success()
    }

    internal suspend fun deleteSurveyImage(
        token: String, visitUpload: UploadVisitCustomerDomain
    ): Result {
        // Each call resends the entry at countSurveyImageDeleted; a missing serverId becomes 0 and
        // a missing customer an empty code.
        countMustDeleteSurveyImage = visitUpload.deleteSurveyImage.size
        if (countMustDeleteSurveyImage <= 0 || countSurveyImageDeleted >= countMustDeleteSurveyImage) {
            uploadSurveyImage(token, visitUpload)
            return success()
        }
        val data = visitUpload.deleteSurveyImage[countSurveyImageDeleted]
        uploadUseCase.deleteSurveyImage(
            token,
            data.serverId ?: 0,
            visitUpload.customer?.customerCode ?: ""
        ).collect(DeleteSurveyImageCollector(this, token, visitUpload))
        return success()
    }

    internal suspend fun uploadSurveyImage(
        token: String, visitUpload: UploadVisitCustomerDomain
    ): Result {
        val visit = visitUpload.visit
        // The list is rebuilt on every call and indexed by countSurveyImageUpload. The index
        // therefore only points at the intended image while the filtered list keeps the same order
        // and contents between calls.
        val surveyImages = visit?.surveyResponses?.filter {
            it.imageSize > 0
        }
            ?.flatMap {
                it.images.filter { image ->
                    !image.isSynchronized
                }.map { image ->
                    Pair(it, image)
                }
            } ?: listOf()
        countMustUploadSurveyImage = surveyImages.size
        if (countMustUploadSurveyImage <= 0 || countSurveyImageUpload >= countMustUploadSurveyImage) {
            // Last step of the chain: store the overall upload state
            uploadUseCase.updateUploadData(visit, visitUpload.customer, isSuccess)
            return success()
        }
        val data = surveyImages[countSurveyImageUpload]
        // Each pair holds the survey response and one of its unsynchronized images; the image's
        // local file is compressed before upload.
        val imageFile = Compressor.compress(applicationContext, File(data.second.imageUri))
        uploadUseCase.uploadSurveyImage(
            token, data.first, imageFile, visitUpload, data.second
        ).collect(UploadSurveyImageCollector(this, token, visitUpload))
        return success()
    }

    /**
     * Removes the pending upload record and stores the item through uploadDeletedUseCase.
     */
    internal suspend fun deleteUpload(visitUpload: UploadVisitCustomerDomain): Result {
        uploadUseCase.deleteUpload(visitUpload.visit, visitUpload.customer, null)
        uploadDeletedUseCase.insert(visitUpload)
        return success()
    }

    companion object {
        fun createWorker(workManager: WorkManager, inputData: Data) {
            val worker = OneTimeWorkRequestBuilder<UploadVisitCustomerWorker>()
                .addTag("WORKER_TAG")
                .setInputData(inputData)
                .build()
            // Under APPEND_OR_REPLACE a new request waits behind unfinished work of the same name.
            // It starts a fresh chain if that work has failed or been cancelled.
            workManager.beginUniqueWork(
                "upload_worker_name",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                worker
            ).enqueue()
        }
    }
}
