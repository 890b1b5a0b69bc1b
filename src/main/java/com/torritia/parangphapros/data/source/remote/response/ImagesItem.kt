/*
 * Describes one image by its sequence number and optional code, uri and label; only seq has no
 * default value.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class ImagesItem(

    @field:SerializedName("code")
    val code: String? = null,

    @SerializedName("uri")
    val uri: String? = null,

    @field:SerializedName("seq")
    val seq: Int,

    @field:SerializedName("label")
    val label: String? = null
)
