/*
 * Callback for a survey being selected, passing it with its questions.
 */
package com.torritia.parangphapros.ui.survey

import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain

interface OnSurveyClickListener {
    fun onClick(survey: SurveyWithQuestionDomain)
}
