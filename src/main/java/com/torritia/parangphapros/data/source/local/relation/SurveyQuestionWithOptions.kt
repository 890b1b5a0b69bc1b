/*
 * Pairs a survey question row with its answer options for Room, in a form Gson can also serialize.
 */
package com.torritia.parangphapros.data.source.local.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.google.gson.annotations.SerializedName
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionOptionEntity

/**
 * Options are the option rows that share the question's questionId; the SerializedName keys keep
 * the JSON names fixed even if the properties are renamed.
 */
data class SurveyQuestionWithOptions(
    @Embedded
    @SerializedName("surveyQuestionEntity")
    val surveyQuestionEntity: SurveyQuestionEntity,
    @Relation(parentColumn = "questionId", entityColumn = "questionId")
    @SerializedName("options")
    val options: List<SurveyQuestionOptionEntity>,
)
