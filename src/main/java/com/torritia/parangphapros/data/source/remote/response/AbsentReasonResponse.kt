/*
 * Holds one absence reason as read by Gson from the JSON fields name, id and active.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class AbsentReasonResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("active")
    val active: Boolean
)
