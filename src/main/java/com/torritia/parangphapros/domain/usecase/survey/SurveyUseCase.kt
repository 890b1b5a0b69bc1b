/*
 * Defines the survey operations the rest of the app calls. Token-based remote fetches return raw
 * String payloads in Resource, alongside visit-scoped local reads, response writes and deletes,
 * and completion bookkeeping.
 */
package com.torritia.parangphapros.domain.usecase.survey

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.survey.SurveyCompletedDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain
import kotlinx.coroutines.flow.Flow

interface SurveyUseCase {
    suspend fun getRemoteSurvey(
        token: String, date: String
    ): Flow<Resource<String>>

    suspend fun getRemoteSurveyByIds(
        token: String,
        ids: List<Long>
    ): Flow<Resource<String>>

    suspend fun insertResponses(responses: List<SurveyResponseDomain>)

    suspend fun getSurveyByDate(
        date: String,
        channelId: Long?,
        categoryId: Long?,
        visitId: Long,
        customerCode: String
    ): Flow<Resource<List<SurveyWithQuestionDomain>>>

    suspend fun getSurveyByVisitId(
        visitId: Long
    ): Flow<Resource<List<SurveyWithQuestionDomain>>>

    suspend fun getResponsesByVisitIdAndQuestionId(
        visitId: Long,
        questionId: Long
    ): Flow<Resource<List<SurveyResponseDomain>>>

    suspend fun getResponsesByVisitIdAndQuestionIds(
        visitId: Long,
        questionIds: List<Long>
    ): Flow<Resource<List<SurveyResponseDomain>>>

    /**
     * SurveyInteractor answers this from per-survey isComplete flags and returns true when the
     * visit has no records.
     */
    suspend fun isSurveysValid(visitId: Long): Boolean

    suspend fun deleteResponseByVisitIdAndQuestionIds(
        visitId: Long,
        questionIds: List<Long>
    )

    suspend fun getLatestSurveyResponse(
        token: String,
        visitId: Long,
        surveyId: Long
    ): Flow<Resource<List<SurveyResponseDomain>>>

    /**
     * SurveyInteractor answers this from a count of unfinished surveys, so it is true exactly when
     * that count is zero.
     */
    suspend fun isSurveyCompletedByVisitId(visitId: Long): Boolean

    /**
     * The customer is nullable and passes unchanged to the repository together with the visit id
     * and date.
     */
    suspend fun generateSurveyCompletedByVisitId(
        visitId: Long,
        customer: Customer?,
        date: String
    )

    suspend fun updateSurveyCompleted(item: SurveyCompletedDomain)

    /**
     * In SurveyInteractor this also deletes the matching completed record, not just the responses.
     */
    suspend fun deleteSurveyResponseByVisitIdAndSurveyId(visitId: Long, surveyId: Long)
}
