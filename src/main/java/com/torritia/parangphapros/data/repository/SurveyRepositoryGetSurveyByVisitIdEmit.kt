/*
 * Maps the survey rows already loaded for a visit to domain objects and marks each one's
 * completion for that visit through the repository. It then emits the list as a single Success.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.relation.SurveyWithQuestion
import com.torritia.parangphapros.data.utils.dataMapper.SurveyDataMapper
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<SurveyWithQuestionDomain>>>.emitSurveyByVisitId(
    surveyWithQuestion: List<SurveyWithQuestion>,
    repository: SurveyRepository,
    visitId: Long
) {
    val mappedSurvey = SurveyDataMapper
        .mapSurveyWithQuestionsToSurveyWithQuestionDomains(surveyWithQuestion)
    // Unlike the by-date path, no filtering runs here and isRequired is left untouched.
    mappedSurvey.forEach { survey ->
        survey.isCompleted = repository.isSurveyCompleted(visitId, survey)
    }
    emit(Resource.Success(mappedSurvey))
}
