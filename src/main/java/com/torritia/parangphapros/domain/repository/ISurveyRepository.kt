/*
 * Declares the survey contract around customer visits. It covers survey definitions, per-visit
 * completion records and stored responses. Definitions are fetched remotely with a token and read
 * by id, date or visit. Completion records are generated for a visit, then updated or deleted per
 * survey. Responses are inserted as a list and read or removed by visit and question ids. Every
 * member suspends; some reads return Flows of Resource and others return plain lists or an Int.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.survey.SurveyCompletedDomain
import com.torritia.parangphapros.domain.model.survey.SurveyDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.model.survey.SurveyWithQuestionDomain
import kotlinx.coroutines.flow.Flow

interface ISurveyRepository {
    suspend fun getAllSurveys(): List<SurveyDomain>
    suspend fun getActiveSurveys(): List<SurveyDomain>
    suspend fun deleteSurveysByIds(surveyIds: List<Long>)

    suspend fun deleteSurveyQuestionsByIds(surveyIds: List<Long>)
    /**
     * Both remote fetches need a token and yield a Flow of Resource wrapping a String rather than
     * survey objects.
     */
    suspend fun getSurveyFromRemote(
        token: String,
        date: String,
    ): Flow<Resource<String>>

    suspend fun getSurveyRemoteByIds(
        token: String,
        ids: List<Long>,
    ): Flow<Resource<String>>

    suspend fun getSurveyByIds(
        surveyIds: List<Long>,
    ): List<SurveyDomain>

    /**
     * channelId and categoryId are nullable, while visitId and customerCode are required. Items
     * come back as SurveyWithQuestionDomain.
     */
    suspend fun getSurveyByDate(
        date: String,
        channelId: Long?,
        categoryId: Long?,
        visitId: Long,
        customerCode: String,
    ): Flow<Resource<List<SurveyWithQuestionDomain>>>

    suspend fun getSurveyByVisitId(
        visitId: Long,
    ): Flow<Resource<List<SurveyWithQuestionDomain>>>


    /**
     * Returns Unit, so nothing is reported to the caller. It takes a token and the whole visit
     * list in one call.
     */
    suspend fun getSurveyWithQuestionByIdAndVisitId(
        token: String,
        visits: List<Visit>,
    )

    /**
     * customer may be null, and the date is a String like every other date parameter here.
     */
    suspend fun generateSurveyCompletedByVisitId(
        visitId: Long,
        customer: Customer?,
        date: String,
    )

    suspend fun updateSurveyCompleted(
        item: SurveyCompletedDomain,
    )

    suspend fun deleteSurveyCompletedByVisitIdAndSurveyId(
        visitId: Long,
        surveyId: Long,
    )

    suspend fun getSurveyCompletedByVisitId(
        visitId: Long,
    ): List<SurveyCompletedDomain>

    /**
     * Gives a plain Int count for one visit instead of a list.
     */
    suspend fun getCountSurveyNotCompletedByVisitId(
        visitId: Long,
    ): Int

    suspend fun getSurveyResponseByVisitId(
        visitId: Long,
    ): List<SurveyResponseDomain>

    suspend fun deleteSurveyResponseByVisitIdAndSurveyId(
        visitId: Long,
        surveyId: Long,
    )

    suspend fun insertResponses(
        responses: List<SurveyResponseDomain>,
    )

    suspend fun getResponsesByVisitIdAndQuestionId(
        visitId: Long,
        questionId: Long,
    ): Flow<Resource<List<SurveyResponseDomain>>>

    suspend fun getResponsesByVisitIdAndQuestionIds(
        visitId: Long,
        questionIds: List<Long>,
    ): Flow<Resource<List<SurveyResponseDomain>>>

    suspend fun getLatestSurveyResponse(
        token: String,
        visitId: Long,
        surveyId: Long,
    ): Flow<Resource<List<SurveyResponseDomain>>>

    /**
     * Takes the same visit id and question id list as getResponsesByVisitIdAndQuestionIds.
     */
    suspend fun deleteResponseByVisitIdAndQuestionIds(
        visitId: Long,
        questionIds: List<Long>,
    )
}
