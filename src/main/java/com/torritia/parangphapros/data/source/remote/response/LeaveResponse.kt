/*
 * Describes a leave type read by Gson, with its category, off-day flag and a nested list of
 * LeaveConversionsResponse items.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class LeaveResponse (
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("category")
    val category: String,
    @SerializedName("leaveConversions")
    val leaveConversions: List<LeaveConversionsResponse>,
    @SerializedName("offDay")
    val offDay: Boolean
)
