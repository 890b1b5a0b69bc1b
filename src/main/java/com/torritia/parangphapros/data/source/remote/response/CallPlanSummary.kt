/*
 * Holds call plan totals as integer counts, with totalAmount as a Long. Each field maps the JSON
 * key of the same name.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class CallPlanSummary(
    @SerializedName("extraCall")
    val extraCall: Int,
    @SerializedName("totalAmount")
    val totalAmount: Long,
    @SerializedName("scheduled")
    val scheduled: Int,
    @SerializedName("noo")
    val noo: Int
)
