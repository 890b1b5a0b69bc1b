/*
 * Maps each emitted list of response entities for a visit into domain responses, gives every
 * response its question's images and the question's remaining options, then forwards the list to
 * the wrapped collector as a success Resource. Lookups run one response at a time.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseEntity
import com.torritia.parangphapros.data.utils.dataMapper.SurveyDataMapper
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseOptionDomain

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

private class ResponsesByVisitIdAndQuestionIdsCollector(
    private val collector: FlowCollector<Resource<List<SurveyResponseDomain>>>,
    private val repository: SurveyRepository,
    private val visitId: Long
) : FlowCollector<List<SurveyResponseEntity>> {
    override suspend fun emit(value: List<SurveyResponseEntity>) {
        with(collector) {
            val domains = SurveyDataMapper.mapSurveyResponseEntitiesToSurveyResponseDomains(value)

            // The mapped responses are changed in place, so the emitted list carries these
            // additions.
            domains.forEach {
                // Images are keyed by visit and question, so responses sharing a question receive
                // the same images; only the flow's first value is read.
                val images =
                    repository.localSurveyDataSource.getResponseImagesByVisitIdAndQuestionId(
                        visitId =  visitId,
                        questionId =  it.questionId
                    ).firstOrNull() ?: emptyList()

                it.images = SurveyDataMapper.mapSurveyResponseImageEntitiesToSurveyImageDomains(images)

                // Options of the question that were not chosen in this response
                val surveyResponseOptionEntities = repository.localSurveyDataSource.getSurveyOptionsByQuestionIdExcludeSome(
                    questionId = it.questionId,
                    excludeOptionIds = it.options.map { option ->
                        option.id
                    }
                )

                // Each remaining option is marked unselected, with its optionId becoming the
                // domain id.
                it.otherOptions =  surveyResponseOptionEntities.map { surveyResponseEntity ->
                    SurveyResponseOptionDomain(
                        id = surveyResponseEntity.optionId,
                        title = surveyResponseEntity.title,
                        isSelected = false
                    )
                }
            }

            emit(Resource.Success(domains))
        }
    }
}
