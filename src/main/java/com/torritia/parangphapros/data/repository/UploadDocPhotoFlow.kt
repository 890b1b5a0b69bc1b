/*
 * Uploads one documentation photo with its visit metadata and reflects the server's answer in the
 * local photo records, emitting one Resource. The image part is optional, so the metadata can be
 * sent without a file.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.request.DocumentationPhotoUpload
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.extension.toString
import java.io.File
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun uploadDocPhotoFlow(
    domain: UploadDomain,
    image: File?,
    items: DocumentationPhotoDomain,
    repository: UploadRepository,
    token: String,
    oldPhoto: DocumentationPhotoDomain?,
) = flow {
    // The cast throws ClassCastException for any other UploadDomain subtype. After it, domain is
    // smart-cast, so the visit and customer reads below compile.
    domain as UploadVisitCustomerDomain
    val file = image?.let {
        MultipartBody.Part.createFormData(
            "file",
            it.name,
            it.asRequestBody("image/jpg".toMediaTypeOrNull())
        )
    }
    // Missing visit or customer fields fall back to defaults: today's date in the system zone as
    // yyyy-MM-dd, employee 0, an empty customer code, and type SCHEDULED.
    val payload = DocumentationPhotoUpload(
        timestamp = items.timestamp,
        visitDate = domain.visit?.visitDate
            ?: DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
                .toString("yyyy-MM-dd"),
        employeeId = domain.visit?.employeeId ?: 0L,
        customerCode = domain.customer?.customerCode ?: "",
        type = domain.visit?.visitType ?: "SCHEDULED",
        description = items.description
    )
    val metadata =
        GsonUtils.getGsonParser().toJson(payload)
            .toRequestBody("application/json".toMediaTypeOrNull())
    val response = repository.remoteUploadDataSource.uploadDocPhoto(token, metadata, file).first()
    val result = when (response) {
        is ApiResponse.Success -> {
            // The local record of the replaced photo is deleted only when it has a serverId. This
            // happens before the new record is updated with the server-assigned id and "uploaded".
            oldPhoto?.serverId?.let {
                repository.localDocumentationDataSource.deletePhotoByServerId(it)
            }
            repository.localDocumentationDataSource.updatePhoto(
                true,
                items.id,
                response.data.id,
                "",
                "uploaded"
            )
            Resource.Success("SUCCESS")
        }

        is ApiResponse.Error -> {
            // On failure, the existing serverId is kept and passed along with the server's error
            // message and "failed".
            repository.localDocumentationDataSource.updatePhoto(
                false,
                items.id,
                items.serverId,
                response.errorMessage,
                "failed"
            )
            Resource.Error(response.errorMessage)
        }

        else -> {
            Resource.Error("Error")
        }
    }
    emit(result)
}
