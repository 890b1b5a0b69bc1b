/*
 * Holds a parsed distance reply: a nested list of numbers, a code string and destination items.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class DistanceResponse(
    @SerializedName("distances")
    val distances: List<List<Double>>,
    @SerializedName("code")
    val code: String,
    @SerializedName("destinations")
    val destinations: List<DestinationsItem>
)
