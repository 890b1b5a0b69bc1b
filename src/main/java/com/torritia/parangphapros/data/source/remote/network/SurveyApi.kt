/*
 * Retrofit calls that read surveys and survey responses, each sending the caller's Authorization
 * value and returning a Response whose HTTP error statuses come back in the Response rather than
 * being thrown. List queries repeat the parameter once per element, so ids [3, 7] send
 * id.in=3&id.in=7, and an empty list sends no id filter at all.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.LatestSurveyResponseApiResponse
import com.torritia.parangphapros.data.source.remote.response.SurveyApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface SurveyApi {
    // Active surveys whose validity window covers the given dates
    @GET("/api/surveys")
    suspend fun getAllSurvey(
        @Header("Authorization") token: String,
        @Query("startDate.lessThanOrEqual") startDate: String,
        @Query("endDate.greaterThanOrEqual") endDate: String,
        @Query("active.equals") active: Boolean = true,
        @Query("size") size: Int = 2000
    ): Response<List<SurveyApiResponse>>

    // Get all surveys by IDs (bulk) without validity-date filtering.
    @GET("/api/surveys")
    suspend fun getRemoteSurveyByIds(
        @Header("Authorization") token: String,
        @Query("id.in") ids: List<Long>
    ): Response<List<SurveyApiResponse>>

    /**
     * Retrofit fills {id} with the survey id and keeps the literal ":withQuestions" suffix, so
     * survey 15 becomes /api/surveys/15:withQuestions.
     */
    @GET("/api/surveys/{id}:withQuestions")
    suspend fun getSurveyWithQuestion(
        @Header("Authorization") token: String,
        @Path("id") surveyId: Long
    ): Response<SurveyApiResponse>

    /**
     * Both equals filters are sent together, yet the result is a list that may hold several
     * responses.
     */
    @GET("/api/survey-responses")
    suspend fun getLatestSurveyResponse(
        @Header("Authorization") token: String,
        @Query("callPlanId.equals") callPlanId: Long,
        @Query("surveyId.equals") surveyId: Long
    ): Response<List<LatestSurveyResponseApiResponse>>
}
