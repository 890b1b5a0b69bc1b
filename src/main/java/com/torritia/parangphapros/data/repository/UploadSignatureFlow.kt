/*
 * Uploads one documentation signature as JSON metadata plus an optional image part, then records
 * the result locally and emits a Resource<String>. Visit and customer details are read from the
 * upload item with fallbacks, serialised with Gson, and sent with the file through the remote
 * source. On success, a replaced signature is deleted by its server id first, and then the new
 * signature is marked uploaded with the id the server returned. On an error response, the
 * signature is marked failed with the message. Any other response only emits a generic error.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.request.DocumentationSignatureUpload
import com.torritia.parangphapros.data.source.remote.response.DocumentationUploadResponse
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.extension.toString
import java.io.File
import java.time.ZoneId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlowCollector<Resource<String>>.uploadSignatureFlow(
    repository: UploadRepository,
    upload: UploadDomain,
    image: File?,
    signature: DocumentationSignatureDomain,
    token: String,
    deletedSignature: DocumentationSignatureDomain?,
) {
    // The caller must pass an UploadVisitCustomerDomain, because any other subtype throws
    // ClassCastException here, before any request is built.
    val uploadItem = upload as UploadVisitCustomerDomain
    // With no image the file part is null, so only the JSON metadata is sent.
    val filePart = if (image == null) null else MultipartBody.Part.createFormData(
        "file",
        image.name,
        image.asRequestBody("image/jpg".toMediaTypeOrNull())
    )
    // If visit data is missing, the fallbacks are today's date in the device time zone as
    // yyyy-MM-dd, employee id 0, an empty customer code and the type SCHEDULED.
    val documentationSignatureUpload = DocumentationSignatureUpload(
        timestamp = signature.timestamp,
        visitDate = uploadItem.visit?.visitDate ?: DateUtils.getCurrentDateTime()
            .withZoneSameInstant(ZoneId.systemDefault())
            .toString("yyyy-MM-dd"),
        employeeId = uploadItem.visit?.employeeId ?: 0L,
        customerCode = uploadItem.customer?.customerCode ?: "",
        type = uploadItem.visit?.visitType ?: "SCHEDULED"
    )
    // The metadata goes as its own application/json body next to the multipart file part.
    val documentationSignatureRequestBody =
        GsonUtils.gsonParser.toJson(documentationSignatureUpload).toRequestBody("application/json".toMediaTypeOrNull())

    val apiResponse = repository.remoteUploadDataSource.uploadSignature(
        token,
        documentationSignatureRequestBody,
        filePart,
    ).first()
    when (apiResponse) {
        is ApiResponse.Success -> {
            // The old signature is removed only if it had reached the server; a deleted signature
            // with no serverId keeps its local row.
            if (deletedSignature?.serverId != null) {
                repository.localDocumentationDataSource.deleteSignatureByServerId(deletedSignature.serverId!!)
            }
            // The success payload is cast to DocumentationUploadResponse, and its id becomes the
            // local serverId.
            val result = apiResponse.data as DocumentationUploadResponse
            repository.localDocumentationDataSource.updateSignature(
                isSynchronized = true,
                id = signature.id,
                serverId = result.id,
                statusUpload = "uploaded",
                errorMsg = "",
            )
            emit(Resource.Success("SUCCESS"))
        }
        is ApiResponse.Error -> {
            // On failure the signature's existing serverId is written back, so an id from an
            // earlier sync is kept.
            repository.localDocumentationDataSource.updateSignature(
                isSynchronized = false,
                id = signature.id,
                serverId = signature.serverId,
                statusUpload = "failed",
                errorMsg = apiResponse.errorMessage,
            )
            emit(Resource.Error(
                apiResponse.errorMessage
            ))
        }
        else -> {
            // A response that is neither Success nor Error emits a generic message and changes no
            // local data.
            emit(Resource.Error(
                "Error",
            ))
        }
    }

}
