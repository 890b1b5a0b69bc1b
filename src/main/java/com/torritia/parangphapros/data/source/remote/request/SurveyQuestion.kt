package com.torritia.parangphapros.data.source.remote.request

import com.google.gson.annotations.SerializedName

/**
 * The answered question, sent by its id only.
 */
data class SurveyQuestion(
        @SerializedName("id")
        var id: Long
)
