/*
 * Fetches geofence data for a token. The API returns a list, and handleSuccessRequest keeps only
 * its first entry. The resource's result type is therefore a single GeofenceResponse, while the
 * raw response type is a list.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.GeofenceApi
import com.torritia.parangphapros.data.source.remote.response.GeofenceResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteGeofenceDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val geofenceApi: GeofenceApi
) {
    suspend fun getGeofence(token: String): Flow<ApiResponse<GeofenceResponse>> =
        object : NetworkResponseResource<GeofenceResponse, List<GeofenceResponse>>(context) {
            override suspend fun createCall(): Response<List<GeofenceResponse>> {
                return geofenceApi.getGeofence(token)
            }

            override suspend fun handleSuccessRequest(response: Response<List<GeofenceResponse>>): ApiResponse<GeofenceResponse> {
                val dataResponse = response.body()
                // A null or empty list gives Empty. With several entries, all after index 0 are
                // ignored. The check before indexing keeps dataResponse[0] from throwing on an
                // empty list.
                return if (dataResponse != null && dataResponse.isNotEmpty()) {
                    ApiResponse.Success(dataResponse[0])
                } else {
                    ApiResponse.Empty
                }
            }
        }.asFlow()
}
