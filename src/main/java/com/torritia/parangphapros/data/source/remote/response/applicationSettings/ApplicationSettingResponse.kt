/*
 * Gson fills each field from the JSON property named in its annotation; only content is nullable,
 * so it may be missing or null in the response.
 */
package com.torritia.parangphapros.data.source.remote.response.applicationSettings

import com.google.gson.annotations.SerializedName

data class ApplicationSettingResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("content")
    val content: String?,
)
