/*
 * Groups a survey with its questions; completion and required flags default to false.
 */
package com.torritia.parangphapros.domain.model.survey

data class SurveyWithQuestionDomain(
    var surveyDomain: SurveyDomain,
    var surveyQuestionsWithOptions: List<SurveyQuestionWithOptionDomain>,
    var isCompleted: Boolean = false,
    var isRequired: Boolean = false,
)
