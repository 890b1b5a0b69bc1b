/*
 * Groups a list of ConversionsResponse entries under an id and from and to strings, all read by
 * Gson through field annotations.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class LeaveConversionsResponse(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("from")
    val from: String,
    @field:SerializedName("to")
    val to: String,
    @field:SerializedName("conversions")
    val conversions: List<ConversionsResponse>
)
