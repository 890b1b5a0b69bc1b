/*
 * Sends visits, customers, images, documentation signatures and photos, survey images and a
 * database file to the server, and records each step in the local upload queue and in the status
 * fields of the local rows. Most upload work is done by helper functions and collector classes
 * that are handed this repository, so they can reach its data sources through the public fields.
 * Every delete method follows one pattern: take the first remote response, change local data only
 * on Success, emit its data, pass back the error message on Error, and emit a generic error for
 * any other response. Queue rows move through the status strings "waiting", "uploading",
 * "uploaded" and "failed".
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalAttachmentImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalCustomerDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalHistoryDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalSurveyDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalUploadDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalVisitDataSource
import com.torritia.parangphapros.data.source.local.entitiy.UploadEntity
import com.torritia.parangphapros.data.source.remote.datasource.RemoteUploadDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.ProductUploadStatus
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.ImagesItem
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UploadDatabaseDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.repository.IUploadRepository
import com.torritia.parangphapros.extension.toMultipart
import com.torritia.parangphapros.extension.toString

import java.io.File
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import okhttp3.MultipartBody

/**
 * A single instance is shared through injection. The data sources are public vals because the
 * upload helpers receive `this` and read them directly.
 */
@Singleton
class UploadRepository@Inject constructor(
    val remoteUploadDataSource: RemoteUploadDataSource,
    val localUploadDataSource: LocalUploadDataSource,
    val localCustomerDataSource: LocalCustomerDataSource,
    val localVisitDataSource: LocalVisitDataSource,
    val localImageDataSource: LocalImageDataSource,
    val localAttachmentImageDataSource: LocalAttachmentImageDataSource,
    val localHistoryDataSource: LocalHistoryDataSource,
    val localDocumentationDataSource: LocalDocumentationDataSource,
    val localSurveyDataSource: LocalSurveyDataSource
) : IUploadRepository {
    /**
     * Uploads the visit and its customer under one queue uuid (oldUuid when retrying) and writes
     * the outcome back to the local rows.
     */
    override suspend fun updateVisitCustomer(
        token: String,
        visit: Visit?,
        customer: Customer?,
        oldUuid: String?
    ): Flow<Resource<String>> = flow {
        // The helper emits straight into this flow's collector. No catch is attached here, so an
        // exception from the helper reaches the caller, unlike uploadImage.
        updateVisitCustomerFlow(oldUuid, this@UploadRepository, visit, customer, token)
    }.flowOn(Dispatchers.IO)
    /**
     * Mutates the caller's Visit and Customer objects to "uploading" in memory, and writes them to
     * the database only when they are not yet synchronized. It then queues a row under the given
     * uuid and marks the customer's pending images, so the local state shows an upload in progress
     * before any network call is made.
     */
    suspend fun updateDataStateToUploading(uuid: String, visit: Visit?, customer: Customer?) {
        if (customer != null) {
            customer.statusUpload = "uploading"
            if (!customer.isSynchronize) {
                localCustomerDataSource.update(DataMapper.mapCustomerDomainToCustomerEntity(customer))
            }
        }
        if (visit != null) {
            visit.statusUpload = "uploading"
            // Only products still in CREATED move to UPLOADING, and products in any other state
            // keep their status. This runs before the visit is mapped, so the entity written below
            // carries the new product statuses.
            visit.products?.filter { it.uploadStatus == ProductUploadStatus.CREATED }?.forEach{
                it.uploadStatus = ProductUploadStatus.UPLOADING
            }
            if (!visit.isSynchronize) {
                localVisitDataSource.update(DataMapper.mapVisitDomainToVisitEntity(visit, false), isRevert = true)
            }
        }
        // The row is stored under the caller's uuid, so later steps can refer to the same queue
        // entry. When there is no visit, the date falls back to today formatted "yyyy-MM-dd". The
        // last two fields are the leave plan slots, which insertWaitingUpload fills.
        localUploadDataSource.insert(UploadEntity(
            uuid,
            visit?.visitId,
            customer?.employeeId,
            customer?.customerCode,
            false,
            "",
            "uploading",
            visit?.visitDate ?: DateUtils.currentDateTime.toString("yyyy-MM-dd"),
            null,
            null
        ), false)
        customer?.images?.forEach {
            // Skips images that are already synchronized or already marked "uploading", so calling
            // this twice does not rewrite them.
            if (!it.isSynchronized && it.statusUpload != "uploading")
                localImageDataSource.updateImage(false, it.uri,it.imageCode,"","uploading")
        }
    }

    /**
     * Each call creates a new random uuid, so the queue key never repeats between calls. The
     * employee id comes from the customer, or from the leave plan when there is no customer. The
     * date is resolved in this order: visit date, then leave date, then today. For example, with
     * visit = null, the date is the leave plan's leaveDate.
     */
    override suspend fun insertWaitingUpload(visit: Visit?, customer: Customer?, leavePlan: LeavePlanDomain?, isNewQueue: Boolean) {
        localUploadDataSource.insert(UploadEntity(
            UUID.randomUUID().toString(),
            visit?.visitId,
            customer?.employeeId ?: leavePlan?.employeeId,
            customer?.customerCode,
            false,
            "",
            "waiting",
            visit?.visitDate ?: leavePlan?.leaveDate ?: DateUtils.currentDateTime.toString("yyyy-MM-dd"),
            leavePlan?.id,
            leavePlan?.serverId
        ), isNewQueue)
    }

    /**
     * Records the outcome as a new queue row with a fresh random uuid instead of the uuid passed
     * to updateDataStateToUploading. Success writes uploaded = true with "uploaded", and failure
     * writes false with "failed". All other fields are the same in both branches.
     */
    override suspend fun updateUploadData(
        visit: Visit?,
        customer: Customer?,
        isSuccess: Boolean
    ) {
        val uuid = UUID.randomUUID().toString()
        if (isSuccess) {
            localUploadDataSource.insert(
                UploadEntity(
                    uuid,
                    visit?.visitId,
                    customer?.employeeId,
                    customer?.customerCode,
                    true,
                    "",
                    "uploaded",
                    visit?.visitDate
                        ?: DateUtils.currentDateTime.toString("yyyy-MM-dd"),
                    null,
                    null
                ),
                false
            )
        } else {
            localUploadDataSource.insert(
                UploadEntity(
                    uuid,
                    visit?.visitId,
                    customer?.employeeId,
                    customer?.customerCode,
                    false,
                    "",
                    "failed",
                    visit?.visitDate
                        ?: DateUtils.currentDateTime.toString("yyyy-MM-dd"),
                    null,
                    null
                ),
                false
            )
        }
    }

    override fun uploadImage(
        token: String,
        customerCode: String,
        imageCode: String?,
        sequence: Int,
        file: File,
        originalPath: String,
        visitType: String,
        label: String?
    ): Flow<Resource<ImagesItem>> = flow {
        // Loading is emitted before the helper runs. Because catch sits before flowOn, both the
        // upload and uploadImageFailure run on IO, and that error handler emits into the same
        // collector instead of throwing.
        emit(Resource.Loading())
        uploadImageFlow(
            this@UploadRepository, imageCode, file, token, customerCode, sequence, visitType, label,
            originalPath
        )
    }.catch { uploadImageFailure(it) }.flowOn(Dispatchers.IO)
    override fun updateImageSequence(
        token: String,
        customerCode: String,
        imageCode: String,
        sequence: Int,
        file: File
    ): Flow<Resource<ImagesItem>> = flow {
        // Only the first emission of the remote flow is used. Both Success and Error carry an
        // ImagesItem built from the local file path, so the caller keeps the image either way. Any
        // other response yields an error with no item. No flowOn is applied, so this runs in the
        // collector's context.
        val response = remoteUploadDataSource.updateImageSequence(token,customerCode,imageCode,sequence).first()
        if (response is ApiResponse.Success) {
            emit(Resource.Success(ImagesItem(code = imageCode, uri = file.absolutePath, sequence = sequence)))
        } else if (response is ApiResponse.Error) {
            emit(Resource.Error(response.errorMessage, ImagesItem(code = imageCode, uri = file.absolutePath, sequence = sequence)))
        } else emit(Resource.Error("Error"))
    }

    override fun deleteImage(
        token: String,
        customerCode: String,
        imageCode: String,
        uri: String,
        visitType: String
    ): Flow<Resource<String>> = flow {
        val response = remoteUploadDataSource.deleteImage(token,customerCode,imageCode,visitType).first()
        if (response is ApiResponse.Success) {
            // Local rows are removed only after the server confirms the delete. Both branches
            // clear the image store, and "NOO" visits also clear the attachment image store for
            // the same customer and uri.
            if (visitType != "NOO") {
                localImageDataSource.deleteItemUploaded(customerCode,uri)
            } else {
                localImageDataSource.deleteItemUploaded(customerCode,uri)
                localAttachmentImageDataSource.deleteItemUploaded(customerCode,uri)
            }
            emit(Resource.Success(response.data))
        } else if (response is ApiResponse.Error) {
            emit(Resource.Error(response.errorMessage))
        } else emit(Resource.Error("Error"))
    }

    override fun uploadSignature(
        token: String,
        signature: DocumentationSignatureDomain,
        image: File?,
        upload: UploadDomain,
        deletedSignature: DocumentationSignatureDomain?
    ): Flow<Resource<String>> = flow {
        // Same shape as uploadImage: Loading first, then the helper, and failures are turned into
        // emissions by uploadSignatureFailure.
        emit(Resource.Loading())
        uploadSignatureFlow(this@UploadRepository, upload, image, signature, token, deletedSignature)
    }.catch { uploadSignatureFailure(it) }.flowOn(Dispatchers.IO)

    /**
     * The helper returns its own flow. onStart puts Loading ahead of the helper's first emission,
     * and catch handles errors from both before the work moves to IO.
     */
    override fun uploadDocPhoto(
        token: String,
        docPhoto: DocumentationPhotoDomain,
        image: File?,
        upload: UploadDomain,
        deletedDocPhoto: DocumentationPhotoDomain?
    ): Flow<Resource<String>> =
        uploadDocPhotoFlow(upload, image, docPhoto, this, token, deletedDocPhoto)
            .onStart { emit(Resource.Loading()) }
            .catch { uploadDocPhotoError(it) }
            .flowOn(Dispatchers.IO)
    /**
     * The local signature is found by its server id, and it is deleted only after a Success
     * response, so a failed remote delete leaves it in place.
     */
    override fun deleteSignature(token: String, id: Long): Flow<Resource<String>> = flow {
        val response = remoteUploadDataSource.deleteSignature(token, id).first()
        if (response is ApiResponse.Success) {
            localDocumentationDataSource.deleteSignatureByServerId(id)
            emit(Resource.Success(response.data))
        } else if (response is ApiResponse.Error) {
            emit(Resource.Error(response.errorMessage))
        } else emit(Resource.Error("Error"))
    }

    /**
     * The same rule applies as for deleteSignature: the local documentation photo is deleted by
     * server id only after the remote call succeeds.
     */
    override fun deleteDocPhoto(token: String, id: Long): Flow<Resource<String>> = flow {
        val response = remoteUploadDataSource.deleteDocPhoto(token, id).first()
        if (response is ApiResponse.Success) {
            localDocumentationDataSource.deletePhotoByServerId(id)
            emit(Resource.Success(response.data))
        } else if (response is ApiResponse.Error) {
            emit(Resource.Error(response.errorMessage))
        } else emit(Resource.Error("Error"))
    }

    /**
     * Passes the same empty argument to the four stores in this order: upload queue, images,
     * visits, customers.
     */
    override suspend fun updateFailedUpload() {
        localUploadDataSource.updateFailedUpload("")
        localImageDataSource.updateFailedUpload("")
        localVisitDataSource.updateFailedUpload("")
        localCustomerDataSource.updateFailedUpload("")
    }

    override suspend fun deleteUploadedSynchronizedItemByDate(date: String) {
        localUploadDataSource.deleteUploadedSynchronizedItemByDate(date)
    }

    /**
     * Deletion by visit needs a customer as well. If there is a visit but no customer, nothing is
     * deleted and the leave plan is ignored. The leave plan path is used only when visit is null.
     */
    override suspend fun deleteUpload(visit: Visit?, customer: Customer?, leavePlan: LeavePlanDomain?) {
        if (visit != null) {
            customer?.let {
                localUploadDataSource.deleteUploadItemByByCustomerAndVisit(
                    visit.visitId,
                    customer.customerCode,
                    visit.visitDate
                )
            }
        } else {
            leavePlan?.let {
                localUploadDataSource.deleteUploadItemByByLeave(leavePlan.id, leavePlan.leaveDate)
            }
        }
    }

    /**
     * Unlike the other uploads, no Loading emission or catch is added here, so exceptions from the
     * helper reach the collector.
     */
    override suspend fun uploadDatabase(
        token: String,
        databaseFile: File,
        uploadMetadata: UploadDatabaseDomain
    ): Flow<Resource<String>> =
        uploadDatabaseFlow(databaseFile, uploadMetadata, this, token)
            .flowOn(Dispatchers.IO)
    /**
     * The pattern matches the other deletes, but the survey image is removed locally by server id,
     * and the fallback message is "ERROR".
     */
    override fun deleteSurveyImage(token: String, id: Long, customerCode: String): Flow<Resource<String>>
    = flow {
        val response = remoteUploadDataSource.deleteSurveyImage(token, id, customerCode).first()
        if (response is ApiResponse.Success) {
            localSurveyDataSource.deleteSurveyImageByServerId(id)
            emit(Resource.Success(response.data))
        } else if (response is ApiResponse.Error) {
            emit(Resource.Error(response.errorMessage))
        } else emit(Resource.Error("ERROR"))
    }

    override fun uploadSurveyImage(
        token: String,
        surveyResponse: SurveyResponseDomain,
        fileImage: File,
        upload: UploadVisitCustomerDomain,
        surveyImage: SurveyImageDomain
    ): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // The collector object emits its results into this flow after the Loading value. No catch
        // is attached, so its exceptions propagate to the caller.
        UploadSurveyImageCollector(fileImage, surveyResponse, upload, this@UploadRepository, token, surveyImage)
            .collect(this)
    }.flowOn(Dispatchers.IO)
}
