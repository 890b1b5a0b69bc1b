/*
 * Holds only a survey id, read from the JSON "id" key.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class SurveyItem(
    @SerializedName("id")
    val id: Long,
)
