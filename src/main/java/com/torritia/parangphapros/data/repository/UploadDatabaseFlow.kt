/*
 * Uploads a database file together with its JSON-encoded metadata as one multipart request, then
 * emits the first server response as a single Resource. Nothing runs until the cold flow is
 * collected.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.UploadDatabaseDomain
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun uploadDatabaseFlow(
    databaseFile: File,
    uploadMetadata: UploadDatabaseDomain,
    repository: UploadRepository,
    token: String
) = flow {
    val databaseFileRequestBody: RequestBody =
        databaseFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
    // The file is sent under the form field "file", using the file's own name as the filename.
    val filePart =
        MultipartBody.Part.createFormData("file", databaseFile.name, databaseFileRequestBody)

    val requestBody =
        GsonUtils.getGsonParser().toJson(uploadMetadata)
            .toRequestBody("application/json".toMediaTypeOrNull())

    // Only the first value from the data source flow is read; if that flow is empty, first()
    // throws.
    val response = repository.remoteUploadDataSource.uploadDatabase(token, filePart, requestBody).first()
    val result = when (response) {
        is ApiResponse.Success -> {
            Resource.Success(response.data)
        }

        is ApiResponse.Error -> {
            Resource.Error(response.errorMessage)
        }

        else -> {
            Resource.Error("ERROR")
        }
    }
    emit(result)
}
