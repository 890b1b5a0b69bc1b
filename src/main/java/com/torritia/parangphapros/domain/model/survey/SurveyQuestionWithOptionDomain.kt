/*
 * Bundles one survey question with its options, plus answer text and images that callers may omit.
 */
package com.torritia.parangphapros.domain.model.survey

data class SurveyQuestionWithOptionDomain(
    var surveyQuestionDomain: SurveyQuestionDomain,
    var surveyQuestionOptions: List<SurveyQuestionOptionDomain>,
    var surveyAnswerText: String = "",
    var surveyImages: List<SurveyImageDomain> = emptyList(),
)
