/*
 * Loads a survey with its questions, and each question with its options, as a two-level nested
 * Room relation.
 */
package com.torritia.parangphapros.data.source.local.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.google.gson.annotations.SerializedName
import com.torritia.parangphapros.data.source.local.entitiy.SurveyEntity
import com.torritia.parangphapros.data.source.local.entitiy.SurveyQuestionEntity

/**
 * The entity argument is needed because the list holds SurveyQuestionWithOptions, not an entity;
 * Room fetches questions by surveyId and then fills in each question's options.
 */
data class SurveyWithQuestion(
    @Embedded
    @SerializedName("surveyEntity")
    val surveyEntity: SurveyEntity,
    @Relation(entity = SurveyQuestionEntity::class, parentColumn = "surveyId", entityColumn = "surveyId")
    @SerializedName("questions")
    val questions: List<SurveyQuestionWithOptions>
)
