package com.torritia.parangphapros.data.source.local.entitiy

import com.google.gson.annotations.SerializedName

data class VisitSurveyHistoryEntity(
    @SerializedName("id")
    val id: Long,

    @SerializedName("visitId")
    val visitId: Long,

    @SerializedName("surveyId")
    val surveyId: Long
)
