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

import okhttp3.MultipartBody

@Singleton
class UploadRepository@Inject constructor(
    private val remoteUploadDataSource: RemoteUploadDataSource,
    private val localUploadDataSource: LocalUploadDataSource,
    private val localCustomerDataSource: LocalCustomerDataSource,
    private val localVisitDataSource: LocalVisitDataSource,
    val localImageDataSource: LocalImageDataSource,
    private val localAttachmentImageDataSource: LocalAttachmentImageDataSource,
    private val localHistoryDataSource: LocalHistoryDataSource,
    private val localDocumentationDataSource: LocalDocumentationDataSource,
    val localSurveyDataSource: LocalSurveyDataSource
) : IUploadRepository {
    /**
     * Nothing is emitted after Loading when customer is null. On success and on failure the
     * customer and visit rows are updated only when not already synchronized, and the queue row
     * keyed by oldUuid is rewritten with the result.
     */
    override suspend fun updateVisitCustomer(token: String, visit: Visit?, customer: Customer?, oldUuid: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        try {
            if (customer != null) {
                remoteUploadDataSource.updateVisitCustomer(token,customer, visit?.visitId, visit)
                    .collect {response ->
                        when(response) {
                            is ApiResponse.Success ->  {
                                // The status is changed in memory first so that the entity mapped
                                // below carries the new status.
                                customer.statusUpload = "uploaded"
                                if (!customer.isSynchronize) {
                                    localCustomerDataSource.update(DataMapper.mapCustomerDomainToCustomerEntity(customer))
                                }
                                visit?.statusUpload = "uploaded"
                                if (!visit?.isSynchronize!!) {
                                    localVisitDataSource.update(DataMapper.mapVisitDomainToVisitEntity(visit, false), true)
                                }
                                // Reusing oldUuid overwrites the "uploading" row written earlier
                                // for this upload instead of adding a new one.
                                localUploadDataSource.insert(UploadEntity(
                                    oldUuid,
                                    visit?.visitId,
                                    customer?.employeeId,
                                    customer?.customerCode,
                                    true,
                                    "",
                                    "uploaded",
                                    visit?.visitDate ?: DateUtils.currentDateTime.toString("yyyy-MM-dd"),
                                    null,
                                    null
                                ), false)
                                // On success every image is marked uploaded, including those
                                // already synchronized. On failure only images not yet
                                // synchronized are marked failed.
                                customer?.images?.forEach {
                                    localImageDataSource.updateImage(false, it.uri,it.imageCode,"","uploaded")
                                }
                                emit(Resource.Success(response.data))
                            }
                            is ApiResponse.Error -> {
                                customer.statusUpload = "failed"
                                if (!customer.isSynchronize) {
                                    localCustomerDataSource.update(DataMapper.mapCustomerDomainToCustomerEntity(customer))
                                }
                                visit?.statusUpload = "failed"
                                if (!visit?.isSynchronize!!) {
                                    localVisitDataSource.update(DataMapper.mapVisitDomainToVisitEntity(visit, false), true)
                                }
                                localUploadDataSource.insert(UploadEntity(
                                    oldUuid,
                                    visit?.visitId,
                                    customer?.employeeId,
                                    customer?.customerCode,
                                    false,
                                    "",
                                    "failed",
                                    visit?.visitDate ?: DateUtils.currentDateTime.toString("yyyy-MM-dd"),
                                    null,
                                    null
                                ), false)
                                customer?.images?.forEach {
                                    if (!it.isSynchronized)
                                    localImageDataSource.updateImage(false, it.uri,it.imageCode,"","failed")
                                }
                                emit(Resource.Error(response.errorMessage))
                            }
                            else -> Resource.Loading<String>()
                        }
                    }

            }
        } catch (e: Exception) {
            // When an exception occurs, the customer, visit and queue row are all marked failed.
            // Image rows are left unchanged here, unlike the error branch above.
            customer?.statusUpload = "failed"
            if (!customer?.isSynchronize!!) {
                localCustomerDataSource.update(DataMapper.mapCustomerDomainToCustomerEntity(customer))
            }
            visit?.statusUpload = "failed"
            if (!visit?.isSynchronize!!) {
                localVisitDataSource.update(DataMapper.mapVisitDomainToVisitEntity(visit, false), true)
            }
            localUploadDataSource.insert(UploadEntity(
                oldUuid,
                visit?.visitId,
                customer?.employeeId,
                customer?.customerCode,
                false,
                "",
                "failed",
                visit?.visitDate ?: DateUtils.currentDateTime.toString("yyyy-MM-dd"),
                null,
                null
            ), false)
            emit(Resource.Error(e.message.toString()))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * This marks the customer, the visit, its newly created products and its unsynchronized images
     * as "uploading", and records a queue row under uuid. The later result is expected to reuse
     * the same uuid.
     */
    private suspend fun updateDataStateToUploading(uuid: String, visit: Visit?, customer: Customer?) {
        if (customer != null) {
            customer.statusUpload = "uploading"
            if (!customer.isSynchronize) {
                localCustomerDataSource.update(DataMapper.mapCustomerDomainToCustomerEntity(customer))
            }
        }
        if (visit != null) {
            visit.statusUpload = "uploading"
            // Only products still in CREATED move to UPLOADING; products in any other state keep
            // their status.
            visit.products?.filter { it.uploadStatus == ProductUploadStatus.CREATED }?.forEach{
                it.uploadStatus = ProductUploadStatus.UPLOADING
            }
            if (!visit.isSynchronize) {
                localVisitDataSource.update(DataMapper.mapVisitDomainToVisitEntity(visit, false), updateProduct = true)
            }
        }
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
            // Images already marked uploading are skipped, so a repeated call does not write them
            // again.
            if (!it.isSynchronized && it.statusUpload != "uploading")
                localImageDataSource.updateImage(false, it.uri,it.imageCode,"","uploading")
        }
    }

    /**
     * The employee id and date fall back to the leave plan when there is no customer or visit, and
     * to today's date ("yyyy-MM-dd") when neither has one.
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

    override suspend fun updateUploadData(
        visit: Visit?,
        customer: Customer?,
        isSuccess: Boolean
    ) {
        // A fresh uuid is used on every call, so each call adds a new queue row rather than
        // updating an earlier one.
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
        emit(Resource.Loading())
        try {
            remoteUploadDataSource.uploadImage(
                token,
                customerCode,
                imageCode,
                sequence,
                file.toMultipart("file"),
                visitType
            )
                .collect {response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            // "NOO" visits keep their images in the attachment table: the row is
                            // removed from the regular image table and the server image code and
                            // url are written to the attachment row instead.
                            if (visitType != "NOO") {
                                localImageDataSource.updateImage(
                                    true,
                                    originalPath,
                                    response.data.imageCode,
                                    response.data.url,
                                    ""
                                )
                            } else {
                                localImageDataSource.deleteItemUploaded(customerCode, originalPath)
                                localAttachmentImageDataSource.updateImage(
                                    true,
                                    originalPath,
                                    response.data.imageCode,
                                    response.data.url,
                                    label
                                )
                            }
                            emit(
                                Resource.Success(
                                    ImagesItem(
                                        response.data.imageCode,
                                        response.data.url,
                                        response.data.sequence
                                    )
                                )
                            )
                        }
                        is ApiResponse.Error -> {
                            // The error branch still reads imageCode and url from response.data,
                            // so the error response must carry a data payload or this throws and
                            // falls to the catch below.
                            if (visitType != "NOO")
                                localImageDataSource.updateImage(
                                    false,
                                    originalPath,
                                    response.data.imageCode,
                                    response.data.url,
                                    ""
                                )
                            else {
                                localImageDataSource.deleteItemUploaded(customerCode, originalPath)
                                localAttachmentImageDataSource.updateImage(
                                    false,
                                    originalPath,
                                    response.data.imageCode,
                                    response.data.url,
                                    label
                                )
                            }
                            emit(
                                Resource.Error(
                                    response.errorMessage,
                                    ImagesItem(
                                        response.data.imageCode,
                                        response.data.url,
                                        response.data.sequence
                                    )
                                )
                            )
                        }
                        else -> Resource.Loading<String>()
                    }
                }
        } catch (e: Exception) {
            // With no server answer, the caller's image code and the local file path are stored,
            // and the image stays marked not synchronized so it can be retried.
            if (visitType != "NOO")
                localImageDataSource.updateImage(
                    false,
                    originalPath,
                    imageCode,
                    file.path,
                    ""
                )
            else {
                localImageDataSource.deleteItemUploaded(customerCode, originalPath)
                localAttachmentImageDataSource.updateImage(
                    false,
                    originalPath,
                    imageCode,
                    file.path,
                    label,
                )
            }
            emit(
                Resource.Error(
                    e.message.toString(),
                    ImagesItem(
                        imageCode,
                        file.path,
                        sequence
                    )
                )
            )
        }
    }.catch {
        emit(
            Resource.Error(
                it.message.toString(),
                ImagesItem(
                    imageCode,
                    file.path,
                    sequence
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    override fun updateImageSequence(
        token: String,
        customerCode: String,
        imageCode: String,
        sequence: Int,
        file: File
    ): Flow<Resource<ImagesItem>> = flow {
        // Only the first response from the remote flow is used; the result carries the local
        // absolute path as url, not a server url.
        val response = remoteUploadDataSource.updateImageSequence(token,customerCode,imageCode,sequence).first()
        if (response is ApiResponse.Success) {
            emit(Resource.Success(ImagesItem(imageCode = imageCode, url = file.absolutePath, sequence = sequence)))
        } else if (response is ApiResponse.Error) {
            emit(Resource.Error(response.errorMessage, ImagesItem(imageCode = imageCode, url = file.absolutePath, sequence = sequence)))
        } else emit(Resource.Error("Error"))
    }

    override fun deleteImage(
        token: String,
        customerCode: String,
        imageCode: String,
        uri: String,
        visitType: String
    ): Flow<Resource<String>> = flow {
        // Only the first response is read. Local rows are removed only on success, so a failed
        // delete leaves the image on the device.
        val response = remoteUploadDataSource.deleteImage(token,customerCode,imageCode,visitType).first()
        if (response is ApiResponse.Success) {
            if (visitType != "NOO") {
                localImageDataSource.deleteItemUploaded(customerCode,uri)
            } else {
                // "NOO" images can exist in both the image table and the attachment table, so both
                // are cleared.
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
        emit(Resource.Loading())
        // The queue row is written with its incoming status before any network work, so the upload
        // is on record even if the request never completes; each outcome then rewrites the same
        // row with a final status.
        localUploadDataSource.insert(upload, false)
        try {
            val dbFile = image?.toMultipart("file")
            remoteUploadDataSource.uploadSignature(
                token,
                signature,
                dbFile
            ).collect {
                when (it) {
                    is ApiResponse.Success -> {
                        // Update Signature ID
                        signature.status = "uploaded"
                        localDocumentationDataSource.updateSignatureOnUpload(signature, "uploaded")
                        // Writing the copy with the same upload data replaces the earlier row with
                        // status "uploaded" rather than adding a second entry, as long as insert
                        // replaces rows with a matching key.
                        localUploadDataSource.insert(upload.copy(status = "uploaded"), false)
                        // The replaced signature's local row is removed only after the new one is
                        // accepted, so a failed upload keeps the old signature on the device.
                        if (deletedSignature != null) {
                            localDocumentationDataSource.deleteSignatureByServerId(deletedSignature.serverId!!)
                        }
                        emit(Resource.Success(it.data))
                    }
                    is ApiResponse.Error -> {
                        // Update Signature Failed
                        localDocumentationDataSource.updateSignatureOnUpload(signature)
                        localUploadDataSource.insert(upload.copy(status = "failed"), false)
                        emit(Resource.Error(it.errorMessage))
                    }
                    else -> {
                        localUploadDataSource.insert(upload.copy(status = "failed"), false)
                        emit(Resource.Loading())
                    }
                }
            }
        } catch (e: Exception) {
            localUploadDataSource.insert(upload.copy(status = "failed"), false)
            emit(Resource.Error(e.message.toString()))
        }
    }.catch {
        localUploadDataSource.insert(upload.copy(status = "failed"), false)
        emit(Resource.Error(it.message.toString()))
    }.flowOn(Dispatchers.IO)

    override fun uploadDocPhoto(
        token: String,
        docPhoto: DocumentationPhotoDomain,
        image: File?,
        upload: UploadDomain,
        deletedDocPhoto: DocumentationPhotoDomain?
    ): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // The queue row is recorded before the request, so a document photo upload that is cut off
        // still leaves an entry that can be marked failed later.
        localUploadDataSource.insert(upload, false)
        try {
            val dbFile = image?.toMultipart("file")
            remoteUploadDataSource.uploadDocPhoto(
                token,
                docPhoto,
                dbFile
            ).collect {
                when (it) {
                    is ApiResponse.Success -> {
                        // Update DocPhoto ID
                        docPhoto.status = "uploaded"
                        localDocumentationDataSource.updatePhotoOnUpload(docPhoto, "uploaded")
                        localUploadDataSource.insert(upload.copy(status = "uploaded"), false)
                        // The replaced photo's local row is deleted only after the new photo is
                        // accepted, so the old one survives a failed upload.
                        if (deletedDocPhoto != null) {
                            localDocumentationDataSource.deletePhotoByServerId(deletedDocPhoto.serverId!!)
                        }
                        emit(Resource.Success(it.data))
                    }
                    is ApiResponse.Error -> {
                        // Update DocPhoto Failed
                        localDocumentationDataSource.updatePhotoOnUpload(docPhoto)
                        localUploadDataSource.insert(upload.copy(status = "failed"), false)
                        emit(Resource.Error(it.errorMessage))
                    }
                    else -> {
                        localUploadDataSource.insert(upload.copy(status = "failed"), false)
                        emit(Resource.Loading())
                    }
                }
            }
        } catch (e: Exception) {
            localUploadDataSource.insert(upload.copy(status = "failed"), false)
            emit(Resource.Error(e.message.toString()))
        }
    }.catch {
        localUploadDataSource.insert(upload.copy(status = "failed"), false)
        emit(Resource.Error(it.message.toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * Only the first response is read, and the local signature row is removed only after the
     * server confirms the delete.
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
     * An empty string is passed to every local source so the upload, image, visit and customer
     * tables are all updated the same way.
     */
    override suspend fun updateFailedUpload() {
        localUploadDataSource.updateFailedUpload("")
        localImageDataSource.updateFailedUpload("")
        localVisitDataSource.updateFailedUpload("")
        localCustomerDataSource.updateFailedUpload("")
    }

    override suspend fun deleteUploadedSynchronizedItemByDate(date: String?) {
        localUploadDataSource.deleteUploadedSynchronizedItemByDate(date)
    }

    /**
     * A visit without a customer deletes nothing. The leave-plan path is used only when visit is
     * null.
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
     * This flow has no try or catch, so exceptions from the multipart conversion or the request
     * reach the collector.
     */
    override suspend fun uploadDatabase(
        token: String?,
        databaseFile: File?,
        uploadMetadata: UploadDatabaseDomain?
    ): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // A null file or null metadata is passed on as null rather than being skipped.
        remoteUploadDataSource.uploadDatabase(token,databaseFile?.toMultipart("file"),uploadMetadata?.toMultipartBody())
            .collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        emit(Resource.Success(response.data))
                    }
                    is ApiResponse.Error -> {
                        emit(Resource.Error(response.errorMessage))
                    }
                    else -> Resource.Loading<String>()
                }
            }
    }

    override fun deleteSurveyImage(token: String, id: Long, customerCode: String): Flow<Resource<String>>
    = flow {
        // The local survey image row is removed only when the server reports success.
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
    ): Flow<Resource<String>>
    = flow {
        emit(Resource.Loading())
        val listFile: MutableList<MultipartBody.Part> = mutableListOf()
        listFile.add(fileImage.toMultipart("file"))

        // The visit id on the queue entry takes priority, and the survey response's visit id is
        // used only when it is null; if both are null the queue row is written with an empty visit
        // id.
        val visitId = upload.visitId ?: surveyResponse.visitId
        remoteUploadDataSource.uploadSurveyImage(token, listFile, surveyResponse).collect { res ->
            when (res) {
                is ApiResponse.Success -> {
                    // The local id is cleared before the update call, so the update receives null
                    // as its id; the server value from res.data is stored as photoNoPublish in
                    // both the domain object and the local row.
                    surveyImage.id = null
                    surveyImage.photoNoPublish = res.data
                    surveyImage.statusUpload = "uploaded"
                    localSurveyDataSource.updateSurveyImage(surveyImage.id, res.data, surveyImage.photoDescription)
                    // createLocal is set to false on both outcomes, so the queue row records the
                    // server's answer rather than a locally created entry.
                    val updatedUploadList = upload.copy(status = "uploaded", visitId = visitId ?: "", createLocal = false)
                    localUploadDataSource.insert(updatedUploadList, false)
                    emit(Resource.Success(res.data))
                }
                is ApiResponse.Error -> {
                    // On failure the error message is stored in photoNoPublish, the same field
                    // that holds the server value on success, so readers of that field must check
                    // statusUpload to tell the two apart.
                    surveyImage.photoNoPublish = res.errorMessage
                    surveyImage.statusUpload = "failed"
                    localSurveyDataSource.updateSurveyImage(surveyImage.id, res.errorMessage, surveyImage.photoDescription)
                    val updatedUploadList = upload.copy(status = "failed", visitId = visitId ?: "", createLocal = false)
                    localUploadDataSource.insert(updatedUploadList, false)
                    emit(Resource.Error(res.errorMessage))
                }
                else -> Resource.Loading<String>()
            }
        }
    }
}
