/*
 * Turns the survey rows loaded for a date into a single Success emission. The rows are filtered
 * against the selected channel, category, customer id and customer record, then mapped to domain
 * objects. Each object is then flagged as completed through the repository and as required based
 * on its questions.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.relation.CustomerWithLocations
import com.torritia.parangphapros.data.source.local.relation.SurveyWithQuestion
import com.torritia.parangphapros.data.utils.SurveyUtils
import com.torritia.parangphapros.data.utils.dataMapper.SurveyDataMapper
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<SurveyWithQuestionDomain>>>.emitSurveyByDate(
    surveyWithQuestion: List<SurveyWithQuestion>,
    selectedChannelId: Long?,
    selectedCategoryId: Long?,
    customerId: Long,
    customerWithLocations: CustomerWithLocations?,
    repository: SurveyRepository,
    visitId: Long
) {
    // A null customerWithLocations passes a null customer to the filter.
    val filteredSurvey = SurveyUtils.getFilteredSurvey(
        surveyWithQuestion, selectedChannelId, selectedCategoryId, customerId, customerWithLocations?.customer
    )
    val mappedSurvey =
        SurveyDataMapper.mapSurveyWithQuestionsToSurveyWithQuestionDomains(filteredSurvey)
    // The repository is queried once for each survey that passes the filter.
    mappedSurvey.forEach { survey ->
        survey.isCompleted = repository.isSurveyCompleted(visitId, survey)
        // A survey is required when any of its questions is required
        survey.isRequired = survey.surveyQuestionsWithOptions.any { it.surveyQuestionDomain.required }
    }
    // Both flags are set on the mapped objects before emission, so collectors receive them already
    // filled.
    emit(Resource.Success(mappedSurvey))
}
