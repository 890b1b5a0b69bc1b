package com.torritia.parangphapros.data.source.local.relation

import com.google.gson.annotations.SerializedName
import com.torritia.parangphapros.data.source.local.entitiy.SurveyEntity

/**
 * A survey with its questions, each carrying its own options. JSON keys are pinned by
 * SerializedName.
 */
data class SurveyWithQuestion(
    @SerializedName("surveyEntity")
    val surveyEntity: SurveyEntity,
    @SerializedName("questions")
    val questions: List<SurveyQuestionWithOptions>
)
