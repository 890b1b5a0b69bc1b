package com.torritia.parangphapros.extension

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The file as one multipart form part named [name]; the body streams from the file, so it must
 * still exist when the request is written.
 */
fun File.toMultipart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(
        name,
        this.name,
        asRequestBody("application/octet-stream".toMediaTypeOrNull())
    )
