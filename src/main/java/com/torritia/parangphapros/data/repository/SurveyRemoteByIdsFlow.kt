/*
 * Fetches surveys by id from the remote source, then loads each survey's questions through
 * getSurveyWithQuestion, emitting each result as a Resource in a cold flow. Only the first value
 * of the remote flow is read, and the other API outcomes each become one matching Resource.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun SurveyRepository.getSurveyRemoteByIdsFlow(
    surveyIds: List<Long>,
    token: String
): Flow<Resource<String>> {
    return flow {
        Timber.tag("DownloadSurveyTag").d("survey ids: ${surveyIds}")
        // Null here, when the remote flow ends without emitting, falls to the else branch and
        // emits an Error.
        val firstOrNull = remoteSurveyDataSource.getRemoteSurveyByIds(token, surveyIds).firstOrNull()
        when (firstOrNull) {
            is ApiResponse.Success -> {
                val data = firstOrNull.data
                // Stops at the first survey that could not be loaded completely
                for (surveyApiResponse in data) {
                    val surveyWithQuestion = this@getSurveyRemoteByIdsFlow.getSurveyWithQuestion(token, surveyApiResponse)
                    emit(surveyWithQuestion)
                    if (surveyWithQuestion !is Resource.Success) break
                }
            }

            is ApiResponse.Empty -> emit(Resource.Success("Success"))
            is ApiResponse.NoInternet -> emit(Resource.NoInternet(firstOrNull.errorMessage))
            is ApiResponse.Error -> emit(Resource.Error(firstOrNull.errorMessage))
            is ApiResponse.NeedUpdate -> emit(Resource.NeedUpdate(firstOrNull.errorMessage))
            else -> emit(Resource.Error("Data survey tidak ditemukan"))
        }
    }
}
