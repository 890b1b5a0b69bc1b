/*
 * Emits a Resource.Error that carries only the throwable's message when loading surveys by date
 * fails; the throwable itself is not passed on.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<SurveyWithQuestionDomain>>>.emitSurveyByDateError(e: Throwable) {
    emit(Resource.Error(e.message))
}
