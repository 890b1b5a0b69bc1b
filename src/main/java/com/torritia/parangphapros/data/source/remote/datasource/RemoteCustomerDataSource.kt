/*
 * Loads all customers tied to one employee and joins a paged response into a single list. An
 * anonymous NetworkResponseResource subclass makes the first request in createCall. In
 * handleSuccessRequest it reads the X-Total-Count header, requests each further page of 2000 with
 * the same token and employee id, and returns the combined list as ApiResponse, which asFlow
 * delivers as a Flow.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.CustomerApi
import com.torritia.parangphapros.data.source.remote.response.CustomerResponseItem
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil

@Singleton
class RemoteCustomerDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val customerApi: CustomerApi
) {
    suspend fun getCustomer(
        token: String,
        employeeId: Long
    ): Flow<ApiResponse<List<CustomerResponseItem>>> =
        object : NetworkResponseResource<List<CustomerResponseItem>, List<CustomerResponseItem>>(
            context
        ) {
            override suspend fun createCall(): Response<List<CustomerResponseItem>> {
                return customerApi.getCustomer(token, employeeId)
            }

            override suspend fun handleSuccessRequest(response: Response<List<CustomerResponseItem>>): ApiResponse<List<CustomerResponseItem>> {
                val arrData: ArrayList<CustomerResponseItem> = arrayListOf()
                val dataFirstPage: List<CustomerResponseItem> = response.body()?: listOf()
                arrData.addAll(dataFirstPage)

                // Without this header the !! throws NullPointerException, and a non-numeric value
                // throws NumberFormatException.
                val totalData = response.headers()["X-Total-Count"]!!.toInt()

                // Fetch the remaining pages, 2000 items each, beyond the first response
                if (totalData > 2000) {
                    // A total of 2001 gives ceil(1 / 2000) = 1, so there is one extra request for
                    // page 1. A total of exactly 2000 never reaches this line, so the loop is
                    // skipped.
                    val lastPage = ceil((totalData - 2000).toDouble() / 2000).toInt()
                    for (i in 1..lastPage) {
                        val remainingResponse = customerApi.getCustomer(token, employeeId, page = i, size = 2000)
                        if (remainingResponse.isSuccessful) {
                            arrData.addAll( remainingResponse.body()?: listOf() )
                        } else {
                            throw HttpException(remainingResponse)
                        }
                    }
                }

                // A null first body together with empty later pages leads to Empty rather than an
                // empty Success.
                return if (arrData.isNotEmpty()) {
                    ApiResponse.Success(arrData)
                } else {
                    ApiResponse.Empty
                }
            }
        }.asFlow()
}
