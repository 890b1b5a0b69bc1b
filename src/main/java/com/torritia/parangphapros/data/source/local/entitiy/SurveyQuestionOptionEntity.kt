package com.torritia.parangphapros.data.source.local.entitiy

import com.google.gson.annotations.SerializedName

/**
 * Belongs to a question only through questionId; nothing here checks that the id exists.
 */
data class SurveyQuestionOptionEntity(
    @SerializedName("optionId")
    var optionId: Long,

    @SerializedName("title")
    var title: String,

    @SerializedName("questionId")
    var questionId: Long
)
