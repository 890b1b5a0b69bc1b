package com.torritia.parangphapros.data.source.remote.request

import com.google.gson.annotations.SerializedName

/**
 * The chosen option of a multiple-choice answer, sent by its id only.
 */
data class SurveyOption(
        @SerializedName("id")
        var id: Long
)
