/*
 * Exposes four SurveyApi requests as flows of ApiResponse. Each is built from an anonymous
 * NetworkResponseResource: createCall forwards the token and arguments, and handleSuccessRequest
 * maps the body to Success or Empty. Nothing is paged or combined here, so each flow rests on a
 * single request. List results count as Empty when the body is null or has no items, while
 * single-object results are Empty only when the body is null.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.SurveyApi
import com.torritia.parangphapros.data.source.remote.response.LatestSurveyResponseApiResponse
import com.torritia.parangphapros.data.source.remote.response.SurveyApiResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

@Singleton
class RemoteSurveyDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val surveyApi: SurveyApi
) {

    suspend fun getRemoteSurvey(token: String, date: String): Flow<ApiResponse<List<SurveyApiResponse>>> {
        return object : NetworkResponseResource<List<SurveyApiResponse>, List<SurveyApiResponse>>(context) {
            /**
             * The same date string is passed as both date arguments of getAllSurvey.
             */
            override suspend fun createCall(): Response<List<SurveyApiResponse>> = surveyApi.getAllSurvey(token, date, date)

            override suspend fun handleSuccessRequest(response: Response<List<SurveyApiResponse>>): ApiResponse<List<SurveyApiResponse>> {
                val body = response.body()
                // isNullOrEmpty treats a null body and an empty list alike, so callers never
                // receive Success carrying an empty list.
                return if (body.isNullOrEmpty()) {
                    ApiResponse.Empty
                } else {
                    ApiResponse.Success(body)
                }
            }
        }.asFlow()
    }

    suspend fun getSurveyQuestionWithOptions(token: String, surveyId: Long): Flow<ApiResponse<SurveyApiResponse>> {
        return object : NetworkResponseResource<SurveyApiResponse, SurveyApiResponse>(context) {
            override suspend fun createCall(): Response<SurveyApiResponse> = surveyApi.getSurveyWithQuestion(token, surveyId)

            override suspend fun handleSuccessRequest(response: Response<SurveyApiResponse>): ApiResponse<SurveyApiResponse> {
                val body = response.body()
                // A single survey has no empty state apart from a null body.
                return if (body != null) {
                    ApiResponse.Success(body)
                } else {
                    ApiResponse.Empty
                }
            }
        }.asFlow()
    }

    /**
     * Passes visitId and surveyId straight to getLatestSurveyResponse, and a missing body or an
     * empty list yields Empty.
     */
    suspend fun getLatestSurveyResponse(token : String, visitId : Long, surveyId : Long):
                Flow<ApiResponse<List<LatestSurveyResponseApiResponse>>> {
        return object : NetworkResponseResource<List<LatestSurveyResponseApiResponse>, List<LatestSurveyResponseApiResponse>>(context) {
            override suspend fun createCall(): Response<List<LatestSurveyResponseApiResponse>> =
                surveyApi.getLatestSurveyResponse(token, visitId, surveyId)

            override suspend fun handleSuccessRequest(response: Response<List<LatestSurveyResponseApiResponse>>): ApiResponse<List<LatestSurveyResponseApiResponse>> {
                val body = response.body()
                return if (body.isNullOrEmpty()) {
                    ApiResponse.Empty
                } else {
                    ApiResponse.Success(body)
                }
            }
        }.asFlow()
    }

    /**
     * All ids go in one request, and the result follows the same null-or-empty rule as
     * getRemoteSurvey.
     */
    suspend fun getRemoteSurveyByIds(token: String, ids: List<Long>): Flow<ApiResponse<List<SurveyApiResponse>>> {
        return object : NetworkResponseResource<List<SurveyApiResponse>, List<SurveyApiResponse>>(context) {
            override suspend fun createCall(): Response<List<SurveyApiResponse>> =
                surveyApi.getRemoteSurveyByIds(token, ids)

            override suspend fun handleSuccessRequest(response: Response<List<SurveyApiResponse>>): ApiResponse<List<SurveyApiResponse>> {
                val body = response.body()
                return if (body.isNullOrEmpty()) {
                    ApiResponse.Empty
                } else {
                    ApiResponse.Success(body)
                }
            }
        }.asFlow()
    }
}
