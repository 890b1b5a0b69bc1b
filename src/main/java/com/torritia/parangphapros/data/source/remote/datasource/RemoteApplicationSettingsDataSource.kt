/*
 * Fetches application settings and documentation rules from ApplicationSettingsApi and returns
 * each as a Flow of ApiResponse. Each method builds an anonymous NetworkResponseResource. Its
 * createCall makes the first request, its handleSuccessRequest override maps the response to
 * Success or Empty, and the base class's asFlow produces the returned Flow. Settings are merged
 * across paged requests sized by the x-total-count header, while documentation rules come from one
 * request.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.ApplicationSettingsApi
import com.torritia.parangphapros.data.source.remote.response.DocumentationRuleResponse
import com.torritia.parangphapros.data.source.remote.response.applicationSettings.ApplicationSettingResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response

class RemoteApplicationSettingsDataSource @Inject constructor(@ApplicationContext private val context: Context,
                                                               private val applicationSettingsApi: ApplicationSettingsApi) {

    suspend fun getApplicationSettings(token: String): Flow<ApiResponse<List<ApplicationSettingResponse>>> {
        return object : NetworkResponseResource<List<ApplicationSettingResponse>, List<ApplicationSettingResponse>>(context) {
            override suspend fun createCall(): Response<List<ApplicationSettingResponse>> {
                return applicationSettingsApi.getApplicationSettings(token)
            }

            override suspend fun handleSuccessRequest(response: Response<List<ApplicationSettingResponse>>): ApiResponse<List<ApplicationSettingResponse>> {
                // Copies the first body into a mutable list so later pages can be appended; a null
                // body counts as no items.
                val combinedResponse = ArrayList(response.body().orEmpty())
                // If the header is absent, the !! throws NullPointerException, and a non-numeric
                // value makes toInt throw NumberFormatException.
                val xTotalCount = response.headers()["x-total-count"]!!
                val totalFetchedItem = xTotalCount.toInt()
                // The first page holds 2000 items; fetch the remaining pages one by one
                if (totalFetchedItem > 2000) {
                    // Extra requests needed beyond the first 2000 items, rounded up: a total of
                    // 4500 gives ceil(2500 / 2000) = ceil(1.25) = 2, and a total of 4000 gives
                    // exactly 1.
                    val necessaryFetches = ceil((totalFetchedItem - 2000).toDouble() / 2000.toDouble()).toInt()
                    for (position in 1..necessaryFetches) {
                        // Requests run one after another with positions 1 through necessaryFetches
                        // at size 2000, and their bodies are appended in that order.
                        val pagedResponse = applicationSettingsApi.getApplicationSettings(token, position, 2000)
                        if (pagedResponse.isSuccessful) {
                            combinedResponse.addAll(pagedResponse.body().orEmpty())
                        } else {
                            // A single failed page aborts the merge by throwing, so items already
                            // collected are not returned.
                            throw HttpException(pagedResponse)
                        }
                    }
                }
                return if (combinedResponse.isNotEmpty()) ApiResponse.Success(combinedResponse)
                else ApiResponse.Empty
            }

        }.asFlow()
    }

    suspend fun getDocumentationRules(token: String): Flow<ApiResponse<List<DocumentationRuleResponse>>> {
        return object : NetworkResponseResource<List<DocumentationRuleResponse>, List<DocumentationRuleResponse>>(context) {
            override suspend fun createCall(): Response<List<DocumentationRuleResponse>> {
                return applicationSettingsApi.getDocumentationRules(token)
            }

            /**
             * Documentation rules are not paged: the single body is used as is, and a null or
             * empty list maps to Empty.
             */
            override suspend fun handleSuccessRequest(response: Response<List<DocumentationRuleResponse>>): ApiResponse<List<DocumentationRuleResponse>> {
                val combinedResponse = response.body()
                return if (combinedResponse.isNullOrEmpty()) ApiResponse.Empty
                else ApiResponse.Success(combinedResponse)
            }

        }.asFlow()
    }
}
