package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The server id of an uploaded survey image; a missing key yields 0.
 */
data class ImageUploadResponse(@SerializedName("id") val id: Long)
