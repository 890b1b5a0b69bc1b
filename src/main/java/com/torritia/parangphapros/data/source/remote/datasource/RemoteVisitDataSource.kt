/*
 * Fetches an employee's visits for a date range through VisitApi, wrapped in a
 * NetworkResponseResource whose asFlow emits the result, and records in DataStoreUtils when the
 * last successful fetch happened.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context

import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.VisitApi
import com.torritia.parangphapros.data.source.remote.response.VisitResponseItem
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.extension.toString

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

@Singleton
class RemoteVisitDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val visitApi: VisitApi
) {

    suspend fun getVisitList(token: String, employeeId: Long, visitDateFrom: String, visitDateTo: String): Flow<ApiResponse<List<VisitResponseItem>>> {
        return object : NetworkResponseResource<List<VisitResponseItem>, List<VisitResponseItem>>(context) {
            override suspend fun createCall(): Response<List<VisitResponseItem>> {
                return visitApi.getVisitList(token, employeeId, visitDateFrom, visitDateTo)
            }

            override suspend fun handleSuccessRequest(response: Response<List<VisitResponseItem>>): ApiResponse<List<VisitResponseItem>> {
                // A null body becomes an empty list, so data is never null and a missing body ends
                // as Empty below.
                val data = response.body()?.orEmpty().orEmpty()

                // The timestamp is written before the emptiness check, so a successful fetch with
                // no visits still updates LAST_UPDATE. It uses the device clock, formatted as day,
                // full month name, year and 24-hour time.
                val lastUpdate = Calendar.getInstance().time

                DataStoreUtils.write(context, DataStoreUtils.LAST_UPDATE, lastUpdate.toString("dd MMMM yyyy HH:mm:ss"))

                return if (data.isNotEmpty()) ApiResponse.Success(data) else ApiResponse.Empty
            }
        }.asFlow()
    }

}
