/*
 * Maps one JSON signature record: its id, file URI and timestamp, each kept as the string or
 * number received.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class CustomerSignature(

    @SerializedName("fileUri")
    val fileUri: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("timestamp")
    val timestamp: String,
)
