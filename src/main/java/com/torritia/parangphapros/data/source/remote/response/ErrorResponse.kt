/*
 * Models an error body that Gson reads from JSON; only path, detail and message are declared
 * nullable, so the other three keys are expected.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("path")
    val path: String?,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int
)
