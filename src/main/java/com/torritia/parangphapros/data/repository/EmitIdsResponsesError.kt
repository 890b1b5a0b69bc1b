/*
 * Reports a failure downstream as an error Resource built from the throwable's message alone.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Resource<List<SurveyResponseDomain>>>.emitIdsResponsesError(
    e: Throwable,
) {
    // The message may be null.
    emit(Resource.Error(e.message))
}
