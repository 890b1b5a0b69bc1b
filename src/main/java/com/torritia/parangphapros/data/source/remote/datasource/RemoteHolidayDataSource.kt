/*
 * Fetches holidays for a pair of dates and emits them as a Flow of ApiResponse by overriding the
 * two hooks of NetworkResponseResource. createCall sends the in-range query. handleSuccessRequest
 * then sends three out-range queries in a fixed order, merges all four bodies and drops
 * duplicates.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.HolidayApi
import com.torritia.parangphapros.data.source.remote.response.HolidayResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class RemoteHolidayDataSource @Inject constructor(
    @ApplicationContext private val context: Context, val holidayApi: HolidayApi
) {
    suspend fun getHolidaysDate(
        token: String, dateEnd: String, dateStart: String
    ): Flow<ApiResponse<List<HolidayResponse>>> = object :
        NetworkResponseResource<List<HolidayResponse>, List<HolidayResponse>>(context) {
        override suspend fun createCall() =
            holidayApi.getHolidaysDateInRange(token, dateEnd, dateStart)

        override suspend fun handleSuccessRequest(response: Response<List<HolidayResponse>>): ApiResponse<List<HolidayResponse>> {
            //condition dateStart only
            val startDateInRange = holidayApi.getHolidaysDateOutRange(
                token, dateStart, dateStart
            )

            // The queries run one after another. A non-successful reply throws HttpException, so
            // the later queries are never sent and no merged result is built.
            if (startDateInRange.isSuccessful) {
            } else throw HttpException(startDateInRange)

            //condition dateEnd only
            val allDatesEnd = holidayApi.getHolidaysDateOutRange(
                token, dateEnd, dateEnd
            )

            if (allDatesEnd.isSuccessful) {
            } else throw HttpException(allDatesEnd)

            //condition dateEnd and dateStart

            val allPrevDate = holidayApi.getHolidaysDateOutRange(
                token, dateEnd, dateStart
            )

            if (allPrevDate.isSuccessful) {
            } else throw HttpException(allPrevDate)

            // A null body counts as an empty list, so a missing body adds nothing to the merge
            // instead of failing.
            val data =
                response.body().orEmpty() + startDateInRange.body()
                    .orEmpty() + allDatesEnd.body().orEmpty() + allPrevDate.body().orEmpty()

            // toSet drops elements that are equal under HolidayResponse's equals and keeps the
            // first-seen order, so a holiday returned by several queries appears once. A merge
            // with no elements becomes ApiResponse.Empty.
            return if (data.isNotEmpty()) ApiResponse.Success(data.toSet().toList())
            else ApiResponse.Empty
        }
    }.asFlow()
}
