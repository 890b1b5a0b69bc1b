/*
 * Emits an error Resource carrying only the throwable's message, so its type and stack trace are
 * dropped.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Resource<List<SurveyResponseDomain>>>.emitVisitFallbackError(
    e: Throwable,
) {
    emit(Resource.Error(e.message))
}
