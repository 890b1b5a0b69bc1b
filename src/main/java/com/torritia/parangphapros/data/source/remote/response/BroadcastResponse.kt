/*
 * Carries one broadcast entry read from JSON, keeping its start, end and created dates as raw
 * strings with no parsing here.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class BroadcastResponse(
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String? ,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("id")
    val id: Long,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("createdDate")
    val createdAt: String?
)
