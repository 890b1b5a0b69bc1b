/*
 * Reports a failed by-date survey load as a Resource.Error that holds just the throwable's
 * message, whether null or not.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<SurveyWithQuestionDomain>>>.emitSurveyByDateFailure(
    e: Throwable
) {
    emit(Resource.Error(e.message))
}
