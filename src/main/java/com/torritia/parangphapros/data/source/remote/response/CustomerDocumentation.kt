/*
 * Maps one JSON documentation record to Kotlin properties by annotated key; only the description
 * is typed as nullable, so it alone may be absent.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class CustomerDocumentation(

    @SerializedName("description")
    val description: String?,

    @SerializedName("fileUri")
    val fileUri: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("timestamp")
    val timestamp: String,
)
