/*
 * Loads every customer category for a token and merges the paged results into one list. An
 * anonymous NetworkResponseResource subclass supplies createCall for the first request and
 * handleSuccessRequest, which reads the total count header, fetches the extra pages of 2000 and
 * wraps the merged list in ApiResponse. asFlow then hands that outcome to the caller as a Flow.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.CustomerCategoryApi
import com.torritia.parangphapros.data.source.remote.response.CustomerCategory
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil

@Singleton
class RemoteCustomerCategoryDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val customerCategoryApi: CustomerCategoryApi
) {
    suspend fun getAllCustomerCategory(
        token: String
    ): Flow<ApiResponse<List<CustomerCategory>>> =
        object : NetworkResponseResource<List<CustomerCategory>, List<CustomerCategory>>(
            context
        ) {
            override suspend fun createCall(): Response<List<CustomerCategory>> {
                return customerCategoryApi.getCategory(token)
            }

            override suspend fun handleSuccessRequest(response: Response<List<CustomerCategory>>): ApiResponse<List<CustomerCategory>> {
                val arrData: ArrayList<CustomerCategory> = arrayListOf()
                val dataFirstPage: List<CustomerCategory> = response.body()?: listOf()
                arrData.addAll(dataFirstPage)

                // A missing count header makes the !! throw NullPointerException, and a
                // non-numeric value makes toInt throw NumberFormatException.
                val totalData = response.headers()["x-total-count"]!!.toInt()

                // Fetch the remaining pages, 2000 items each, beyond the first response
                if (totalData > 2000) {
                    // Rounds up the number of pages beyond the first 2000 items. For 4500 in
                    // total, 2500 / 2000 = 1.25 becomes 2, so pages 1 and 2 are requested.
                    val lastPage = ceil((totalData - 2000).toDouble() / 2000).toInt()
                    for (i in 1..lastPage) {
                        val remainingResponse = customerCategoryApi.getCategory(token, page = i, limit = 2000)
                        if (remainingResponse.isSuccessful) {
                            arrData.addAll( remainingResponse.body()?: listOf() )
                        } else {
                            // One failing page aborts the whole load, and the items gathered so
                            // far are lost with the exception.
                            throw HttpException(remainingResponse)
                        }
                    }
                }

                return if (arrData.isNotEmpty()) {
                    ApiResponse.Success(arrData)
                } else {
                    ApiResponse.Empty
                }
            }
        }.asFlow()
}
