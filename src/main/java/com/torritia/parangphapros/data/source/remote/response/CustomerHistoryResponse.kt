/*
 * Maps one JSON visit record: its id, plus start and end visit times kept as unparsed strings.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class CustomerHistoryResponse(
    @SerializedName("endVisitTime")
    val endVisitTime: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("startVisitTime")
    val startVisitTime: String,
)
