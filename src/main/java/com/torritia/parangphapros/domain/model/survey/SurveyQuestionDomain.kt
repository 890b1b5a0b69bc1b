/*
 * Holds one survey question, with its type as free text, its order in the survey and an optional
 * image limit.
 */
package com.torritia.parangphapros.domain.model.survey

data class SurveyQuestionDomain(
    var questionId: Long,
    var title: String,
    var type: String,
    var surveyId: Long,
    var sequence: Int,
    var required: Boolean,
    var maxNbOfImage: Int?,
    var isAnswerDeleted: Boolean = false
)
