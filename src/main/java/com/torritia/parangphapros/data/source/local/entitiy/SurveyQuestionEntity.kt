package com.torritia.parangphapros.data.source.local.entitiy

import com.google.gson.annotations.SerializedName

/**
 * Links to its survey through surveyId. maxNbOfImage is nullable, so code reading it must handle
 * an absent limit. Sequence is kept as a plain Int.
 */
data class SurveyQuestionEntity(
    @SerializedName("questionId")
    var questionId: Long,

    @SerializedName("title")
    var title: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("surveyId")
    var surveyId: Long,

    @SerializedName("sequence")
    var sequence: Int,

    @SerializedName("required")
    var required: Boolean,

    @SerializedName("maxNbOfImage")
    var maxNbOfImage: Int?
)
