/*
 * Splits a call plan into visited details, held as a Visited object, and a count of unvisited
 * calls.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class CallPlanStatus(
    @SerializedName("visited")
    val visited: Visited,
    @SerializedName("unvisited")
    val unvisited: Int
)
