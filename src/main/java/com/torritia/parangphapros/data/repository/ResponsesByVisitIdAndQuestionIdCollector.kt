/*
 * Turns each list of response entities for one visit and question into domain responses, attaches
 * the question's images, and forwards them as a success Resource. Images are re-read on every
 * emission.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.entitiy.SurveyResponseEntity
import com.torritia.parangphapros.data.utils.dataMapper.SurveyDataMapper
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

private class ResponsesByVisitIdAndQuestionIdCollector<T>(
    private val repository: SurveyRepository,
    private val visitId: Long,
    private val questionId: Long,
    private val collector: FlowCollector<Resource<List<SurveyResponseDomain>>>
) : FlowCollector<List<SurveyResponseEntity>> {
    override suspend fun emit(value: List<SurveyResponseEntity>) {
        // Inside with, the bare emit call resolves to the wrapped collector rather than recursing
        // into this class.
        with(collector) {
            // Reads only the image flow's first value, falling back to an empty list if none
            // arrives.
            val images = repository.localSurveyDataSource.getResponseImagesByVisitIdAndQuestionId(
                visitId,
                questionId
            ).firstOrNull() ?: emptyList()
            val domains = SurveyDataMapper.mapSurveyResponseEntitiesToSurveyResponseDomains(value)

            // The question's images are attached to the first response only
            if (domains.isNotEmpty()) {
                domains[0].images = SurveyDataMapper.mapSurveyResponseImageEntitiesToSurveyImageDomains(images)
            }

            emit(Resource.Success(domains))
        }
    }
}
