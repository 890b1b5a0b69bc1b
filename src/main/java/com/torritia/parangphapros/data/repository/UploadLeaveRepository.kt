/*
 * Uploads a leave plan and its documentation, then records the outcome on the device. updateLeave
 * sends the plan and yields its server id. The photo and signature uploads address that server id
 * through the UploadLeaveDomain, mark the local item as uploaded or failed from the answer, and
 * then emit the answer. updateUploadData writes the plan's sync state and replaces its queue rows.
 * The delete calls only talk to the server.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationLeaveDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalLeavePlanDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalUploadDataSource
import com.torritia.parangphapros.data.source.local.entitiy.UploadEntity
import com.torritia.parangphapros.data.source.remote.datasource.RemoteUploadLeaveDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.request.DocumentationPhotoLeaveUpload
import com.torritia.parangphapros.data.source.remote.request.DocumentationSignatureLeaveUpload
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.data.utils.dataMapper.LeavePlanDataMapper
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadLeaveDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.repository.IUploadLeaveRepository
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
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends a leave plan and its photo and signature to the server, and records the outcome on the
 * device. The photo and signature are addressed by the plan's server id.
 */
@Singleton
class UploadLeaveRepository @Inject constructor(
    private val remoteUploadLeaveDataSource: RemoteUploadLeaveDataSource,
    private val localLeavePlanDataSource: LocalLeavePlanDataSource,
    private val localDocumentationLeaveDataSource: LocalDocumentationLeaveDataSource,
    private val localUploadDataSource: LocalUploadDataSource
) : IUploadLeaveRepository {

    /**
     * Stores the plan as uploaded or failed and writes the result in place of its upload queue
     * rows. A plan whose upload failed carries its local id in unSynchronizedId.
     */
    override suspend fun updateUploadData(leavePlan: LeavePlanDomain, isSuccess: Boolean) {
        // This must run first, because every write below keys on leavePlan.id. A failed plan's
        // local id replaces the id it came with, so the local row is the one that gets updated.
        leavePlan.unSynchronizedId?.let { leavePlan.id = it }
        // The same status string goes to both the plan and the new queue row.
        val status = if (isSuccess) "uploaded" else "failed"
        leavePlan.isSynchronize = isSuccess
        leavePlan.statusUpload = status
        localLeavePlanDataSource.update(LeavePlanDataMapper.mapLeaveDomainToLeaveEntity(leavePlan))
        // Old queue rows for this plan and date are removed before the new one is inserted, so the
        // plan ends up with a single row holding the latest result.
        localUploadDataSource.deleteUploadItemByByLeave(leavePlan.id, leavePlan.leaveDate)
        // The new row gets a fresh random UUID on every call, so queue row ids do not carry over
        // between attempts.
        localUploadDataSource.insert(
            UploadEntity(
                UUID.randomUUID().toString(),
                null,
                leavePlan.employeeId,
                null,
                isSuccess,
                "",
                status,
                leavePlan.leaveDate,
                leavePlan.id,
                leavePlan.serverId
            ),
            false
        )
    }

    /**
     * Success carries the plan's id on the server.
     */
    override suspend fun updateLeave(token: String, leavePlan: LeavePlanDomain): Flow<Resource<Long>> =
        remoteUploadLeaveDataSource.upload(token, LeavePlanDataMapper.mapLeaveDomainToLeaveUpload(leavePlan))
            .map { it.toResource() }
            .flowOn(Dispatchers.IO)

    override fun uploadDocPhoto(
        token: String,
        docPhoto: DocumentationPhotoDomain,
        image: File?,
        upload: UploadDomain
    ): Flow<Resource<String>> = flow {
        // The metadata part is the JSON of the photo's timestamp and description. The image part
        // is optional and is left out when image is null.
        val metadata = GsonUtils.gsonParser.toJson(DocumentationPhotoLeaveUpload(docPhoto.timestamp, docPhoto.description))
            .toRequestBody("application/json".toMediaTypeOrNull())
        // Only the first answer from the data source is used.
        val response = remoteUploadLeaveDataSource.uploadDocPhoto(
            token, serverLeaveId(upload), metadata, image?.toImagePart()
        ).first()
        // Any answer other than Success counts as a failure, and the message from errorOf is
        // stored on the photo.
        if (response is ApiResponse.Success) {
            localDocumentationLeaveDataSource.updatePhoto(true, docPhoto.id, docPhoto.serverId, "", "uploaded")
        } else {
            localDocumentationLeaveDataSource.updatePhoto(false, docPhoto.id, docPhoto.serverId, errorOf(response), "failed")
        }
        // The answer is emitted after the local update, so a collector sees it only once the
        // stored state matches. An exception while building, sending or storing becomes a single
        // Error with its text.
        emit(response.toResource())
    }.catch { emit(Resource.Error(it.toString())) }.flowOn(Dispatchers.IO)

    /**
     * [leaveId] is the plan's id on the server.
     */
    override fun deleteDocPhoto(token: String, leaveId: Long): Flow<Resource<String>> = flow {
        // Only the server is called; no local photo state changes here, whatever the answer.
        emit(remoteUploadLeaveDataSource.deleteDocPhoto(token, leaveId).first().toResource())
    }.catch { emit(Resource.Error(it.toString())) }.flowOn(Dispatchers.IO)

    override fun uploadSignature(
        token: String,
        signature: DocumentationSignatureDomain,
        image: File?,
        upload: UploadDomain
    ): Flow<Resource<String>> = flow {
        // Follows the same steps as uploadDocPhoto, but the metadata holds only the timestamp.
        val metadata = GsonUtils.gsonParser.toJson(DocumentationSignatureLeaveUpload(signature.timestamp))
            .toRequestBody("application/json".toMediaTypeOrNull())
        val response = remoteUploadLeaveDataSource.uploadSignature(
            token, serverLeaveId(upload), metadata, image?.toImagePart()
        ).first()
        // Success marks the signature as uploaded with an empty error; any other answer marks it
        // as failed with the message from errorOf.
        if (response is ApiResponse.Success) {
            localDocumentationLeaveDataSource.updateSignature(true, signature.id, signature.serverId, "", "uploaded")
        } else {
            localDocumentationLeaveDataSource.updateSignature(false, signature.id, signature.serverId, errorOf(response), "failed")
        }
        emit(response.toResource())
    }.catch { emit(Resource.Error(it.toString())) }.flowOn(Dispatchers.IO)

    override fun deleteSignature(token: String, leaveId: Long): Flow<Resource<String>> = flow {
        // As in deleteDocPhoto, leaveId is the server id, and nothing local is updated.
        emit(remoteUploadLeaveDataSource.deleteSignature(token, leaveId).first().toResource())
    }.catch { emit(Resource.Error(it.toString())) }.flowOn(Dispatchers.IO)

    /**
     * The upload must be an UploadLeaveDomain, or the cast throws. A plan without a server id
     * sends Long.MIN_VALUE as the id.
     */
    private fun serverLeaveId(upload: UploadDomain): Long =
        (upload as UploadLeaveDomain).leavePlan.serverId ?: Long.MIN_VALUE

    /**
     * Sends the file under the form field "file", using its own name and the image/jpg media type.
     */
    private fun File.toImagePart(): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", name, asRequestBody("image/jpg".toMediaTypeOrNull()))

    /**
     * Falls back to "Error" when the converted answer has no message.
     */
    private fun errorOf(response: ApiResponse<*>): String =
        response.toResource().message ?: "Error"
}
