/*
 * Converts a caught throwable into an error Resource on the receiving flow collector, keeping only
 * its message.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Resource<List<SurveyResponseDomain>>>.emitVisitResponsesError(
    e: Throwable,
) {
    emit(Resource.Error(e.message))
}
