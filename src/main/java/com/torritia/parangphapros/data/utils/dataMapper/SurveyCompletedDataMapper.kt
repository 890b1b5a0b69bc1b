/*
 * Copies survey-completion records between the stored SurveyCompletedEntity and
 * SurveyCompletedDomain.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.SurveyCompletedEntity
import com.torritia.parangphapros.domain.model.survey.SurveyCompletedDomain

object SurveyCompletedDataMapper {

    /**
     * All four fields (id, visitId, surveyId, isComplete) pass through unchanged, so this and
     * mapDomainToEntity undo each other.
     */
    fun mapEntityToDomain(item: SurveyCompletedEntity): SurveyCompletedDomain {
        return SurveyCompletedDomain(
            id = item.id,
            visitId = item.visitId,
            surveyId = item.surveyId,
            isComplete = item.isComplete
        )
    }

    fun mapDomainToEntity(item: SurveyCompletedDomain): SurveyCompletedEntity {
        return SurveyCompletedEntity(
            id = item.id,
            visitId = item.visitId,
            surveyId = item.surveyId,
            isComplete = item.isComplete
        )
    }

}
