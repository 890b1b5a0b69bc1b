/*
 * Describes one holiday by id and name, with start and end dates kept as raw strings.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class HolidayResponse(
    @SerializedName("dateEnd") val dateEnd: String,
    @SerializedName("dateStart") val dateStart: String,
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)
