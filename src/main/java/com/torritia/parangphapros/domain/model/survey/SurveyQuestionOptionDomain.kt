/*
 * One option of a question, found by questionId; isSelected starts false until set.
 */
package com.torritia.parangphapros.domain.model.survey

data class SurveyQuestionOptionDomain(
    var optionId: Long,
    var title: String,
    var questionId: Long,
    var isSelected: Boolean = false
)
