/*
 * Wraps ProductApi calls as flows of ApiResponse. Each method builds a one-off
 * NetworkResponseResource subclass and returns its asFlow(): createCall issues the request, and
 * handleSuccessRequest turns the Response into Success or Empty. The product list handler also
 * reads the x-total-count header. When that count is above 2000, it requests further pages one
 * after another and merges them into a single list before returning.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.ProductApi
import com.torritia.parangphapros.data.source.remote.response.ProductRecommendationResponse
import com.torritia.parangphapros.data.source.remote.response.ProductResponseItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response
import kotlin.math.ceil

@Singleton
class RemoteProductDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val productApi: ProductApi
) {

    suspend fun getProductList(
        token: String,
        divisionIds: List<Long>
    ): Flow<ApiResponse<List<ProductResponseItem>>> =
        object : NetworkResponseResource<List<ProductResponseItem>, List<ProductResponseItem>>(context) {
            // This first request passes no page or size arguments, and its body becomes the first
            // batch of the merged list.
            override suspend fun createCall(): Response<List<ProductResponseItem>> {
                return productApi.getProductList(token, divisionIds)
            }

            override suspend fun handleSuccessRequest(response: Response<List<ProductResponseItem>>): ApiResponse<List<ProductResponseItem>> {
                val result = mutableListOf<ProductResponseItem>()
                result.addAll(response.body() ?: emptyList())

                // A missing header makes !! throw, and a non-numeric value makes toInt() throw, so
                // every list response needs this header.
                val totalCount = response.headers()["x-total-count"]!!.toInt()
                if (totalCount > 2000) {
                    // Fetch the remaining pages, 2000 items each
                    val neededPage =
                        ceil((totalCount - 2000).toDouble() / 2000).toInt()

                    for (i in 1..neededPage) {
                        val secondRequest = productApi.getProductList(
                            token,
                            divisionIds,
                            i,
                            2000
                        )
                        if (secondRequest.isSuccessful) {
                            result.addAll(secondRequest.body() ?: emptyList())
                        } else {
                            // Any failed page throws HttpException out of the handler and discards
                            // the items gathered so far, because result is local to this call.
                            throw(HttpException(secondRequest))
                        }
                    }
                }

                // The result is Empty only when every request returned a null or empty body.
                return if (result.isEmpty()) ApiResponse.Empty else ApiResponse.Success(result)
            }
        }.asFlow()

    suspend fun getProductRecommendation(token : String, productId : Long, customerId: Long):
        Flow<ApiResponse<ProductRecommendationResponse>> =
        object : NetworkResponseResource<ProductRecommendationResponse, ProductRecommendationResponse>(context) {
            override suspend fun createCall(): Response<ProductRecommendationResponse> {
                return productApi.getProductRecommendation(token, productId, customerId)
            }

            override suspend fun handleSuccessRequest(response: Response<ProductRecommendationResponse>): ApiResponse<ProductRecommendationResponse> {
                // A null body becomes Empty, and this request has no paging.
                val result = response.body()
                return if (result != null) {
                    ApiResponse.Success(result)
                } else {
                    ApiResponse.Empty
                }
            }
        }.asFlow()
}
