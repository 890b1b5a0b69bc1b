/*
 * Defines the callback through which a survey answer list reports the option the user tapped.
 */
package com.torritia.parangphapros.ui.survey.surveyType.adapter

import com.torritia.parangphapros.domain.model.survey.SurveyQuestionOptionDomain

interface OnSurveyAnswerClickListener {
    fun onClick(answer: SurveyQuestionOptionDomain)
}
