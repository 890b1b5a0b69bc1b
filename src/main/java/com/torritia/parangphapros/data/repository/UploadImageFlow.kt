/*
 * Uploads one image file as a multipart request, records the outcome in local storage, then emits
 * it to the collector. An image code is reused if supplied or generated otherwise, and only the
 * first remote response decides the branch. On success or an error response, the local row matched
 * by the original path is updated in either the image store or the attachment store, chosen by
 * whether a label is present, before the Resource is emitted. Any other response emits a bare
 * error and leaves local storage untouched.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.domain.model.ImagesItem
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun FlowCollector<Resource<ImagesItem>>.uploadImageFlow(
    repository: UploadRepository,
    imageCode: String?,
    file: File,
    token: String,
    customerCode: String,
    sequence: Int,
    visitType: String,
    label: String?,
    originalPath: String,
) {
    // A null or empty code gets a fresh random UUID, and that same id is sent to the server and
    // written locally on success.
    val imgId = if (imageCode.isNullOrEmpty()) UUID.randomUUID().toString() else imageCode
    val requestBodyImage = file.asRequestBody("image/jpg".toMediaTypeOrNull())
    val imagePart = MultipartBody.Part.createFormData("file", file.name, requestBodyImage)
    // Only the first value of the returned flow is awaited, and later emissions are ignored.
    val apiResponse = repository.remoteUploadDataSource.uploadImage(
        token = token,
        customerCode = customerCode,
        imageCode = imgId,
        sequence = sequence,
        filePart = imagePart,
        visitType = visitType,
        label = label
    ).first()
    when (apiResponse) {
        is ApiResponse.Success -> {
            val image =  ImagesItem(
                code = imgId,
                uri = file.absolutePath,
                sequence = sequence
            )
            // A null or blank label means a plain image, so the image table is updated, while any
            // other label goes to the attachment table; the row is keyed by originalPath, not by
            // the path of the uploaded file.
            if (label.isNullOrBlank()) {
                repository.localImageDataSource.updateImage(
                    isSynchronized = true,
                    uri = originalPath,
                    imageCode = imgId,
                    errorMsg = "",
                    statusUpload = "uploaded"
                )
            } else {
                repository.localAttachmentImageDataSource.updateAttachment(
                    isSynchronized = true,
                    uri = originalPath,
                    imageCode = imgId,
                    errorMsg = "",
                    statusUpload = "uploaded"
                )
            }
            emit(Resource.Success(image))
        }

        is ApiResponse.Error -> {
            // On failure the emitted item carries a null code, and the local update below also
            // passes a null image code.
            val image = ImagesItem(
                code = null,
                uri = file.absolutePath,
                sequence = sequence
            )
            if (label.isNullOrBlank()) {
                repository.localImageDataSource.updateImage(
                    isSynchronized = false,
                    uri = originalPath,
                    imageCode = null,
                    errorMsg = apiResponse.errorMessage,
                    statusUpload = "failed"
                )
            } else {
                repository.localAttachmentImageDataSource.updateAttachment(
                    isSynchronized = false,
                    uri = originalPath,
                    imageCode = null,
                    errorMsg = apiResponse.errorMessage,
                    statusUpload = "failed"
                )

            }
            emit(Resource.Error(
                apiResponse.errorMessage,
                image
            ))
        }

        else -> {
            // A response that is neither Success nor Error emits a generic message and does not
            // update any local row.
            emit(Resource.Error(
                "Error",
            ))
        }
    }

}
