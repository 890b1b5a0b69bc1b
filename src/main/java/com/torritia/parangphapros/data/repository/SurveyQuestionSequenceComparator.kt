/*
 * Orders survey questions with options by their question's sequence value, ascending.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.domain.model.survey.SurveyQuestionWithOptionDomain

class SurveyQuestionSequenceComparator : Comparator<SurveyQuestionWithOptionDomain> {
    override fun compare(
        o1: SurveyQuestionWithOptionDomain, o2: SurveyQuestionWithOptionDomain
    ): Int {
        // Equal sequences give 0, so stable sorts keep their input order.
        return compareValues(o1.surveyQuestionDomain.sequence, o2.surveyQuestionDomain.sequence)
    }
}
