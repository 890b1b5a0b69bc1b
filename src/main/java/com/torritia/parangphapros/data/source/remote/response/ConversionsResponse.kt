/*
 * Pairs a Position with an integer conversion value, both read from JSON keys of the same name.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class ConversionsResponse(
    @SerializedName("position")
    val position: Position,
    @SerializedName("conversionValue")
    val conversionValue: Int
)
