/*
 * Serves product data to the domain layer by combining a remote API source with a local product
 * store. The product list uses NetworkBoundResource: cached rows come from loadFromDB, and the
 * fetch decision rests only on isForceRefresh, with fetched items replacing the whole local table.
 * Single-product lookups and exclusion queries read only the local store. Recommendations read
 * only the remote source. Entities and responses are mapped to domain models through DataMapper,
 * and the lookup and recommendation flows wrap outcomes in Resource states.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalProductDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteProductDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.response.ProductRecommendationResponse
import com.torritia.parangphapros.data.source.remote.response.ProductResponseItem
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.ProductRecommendationDomain
import com.torritia.parangphapros.domain.repository.IProductRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class ProductRepository @Inject constructor(
    private val remoteProductDataSource: RemoteProductDataSource,
    private val localProductDataSource: LocalProductDataSource,
    private val appExecutors: AppExecutors
) : IProductRepository {
    override fun getProductList(
        token: String,
        isForceRefresh: Boolean,
        customer: Customer?,
        distributorId: Long?,
        divisionIds: List<Long>
    ): Flow<Resource<List<ProductDomain>>> =
        object : NetworkBoundResource<List<ProductDomain>, List<ProductResponseItem>>(
            appExecutors = appExecutors
        ) {
            override fun loadFromDB(): Flow<List<ProductDomain>> =
                localProductDataSource.getProduct().map { entity ->
                    DataMapper.mapProductEntitiesToProductDomains(entity)
                }

            // The cached data is ignored here, so with isForceRefresh false no fetch is requested
            // even when the cache is empty or null.
            override fun shouldFetch(data: List<ProductDomain>?): Boolean =
                isForceRefresh

            override suspend fun createCall(): Flow<ApiResponse<List<ProductResponseItem>>> =
                remoteProductDataSource.getProductList(token, divisionIds)

            override suspend fun saveCallResult(data: List<ProductResponseItem>) {
                // Clearing runs before the empty check, so an empty API result also leaves an
                // empty table instead of keeping the previous products.
                localProductDataSource.deleteAllProducts()
                if (data.isEmpty()) return
                // distributorId may be null and is handed to the mapper as is.
                val productEntities = DataMapper.mapProductResponsesToProductEntities(data, distributorId)
                localProductDataSource.insertProducts(productEntities)
            }
        }.asFlow()

    override suspend fun getProductListById(id: Long): Flow<Resource<ProductDomain>> =
        flow {
            // Emits one Resource per value the local flow produces, so a missing row gives Error
            // without stopping later emissions.
            localProductDataSource.getProductById(id).collect { productEntity ->
                if (productEntity == null) {
                    emit(Resource.Error("Product not found"))
                } else {
                    val productDomain = DataMapper.mapProductEntityToProductDomain(productEntity)
                    emit(Resource.Success(productDomain))
                }
            }
        }.catch { error ->
            emit(Resource.Error(error.toString()))
        }.flowOn(Dispatchers.IO)

    override suspend fun getProductRecommendation(
        token: String,
        productId: Long,
        customerId: Long
    ): Flow<Resource<ProductRecommendationDomain>> =
        flow {
            // Only the first API response is used, or null if the remote flow completes without
            // emitting, so this flow emits at most one value from the when below.
            val response = remoteProductDataSource.getProductRecommendation(token, productId, customerId).firstOrNull()
            when (response) {
                is ApiResponse.Success -> {
                    // The cast expects Success to carry a ProductRecommendationResponse, and a
                    // mismatch throws and becomes Resource.Error through the catch.
                    val productRecommendationDomain = DataMapper.mapProductRecommendationResponseToProductRecommendationDomain(response.data as ProductRecommendationResponse)
                    emit(Resource.Success(productRecommendationDomain))
                }

                is ApiResponse.Empty -> {
                    // An empty API reply counts as success, with a recommendation built from 0
                    // rather than an error.
                    val productRecommendationDomain = ProductRecommendationDomain(0)
                    emit(Resource.Success(productRecommendationDomain))
                }

                is ApiResponse.NoInternet -> emit(Resource.NoInternet(response.errorMessage))
                is ApiResponse.Error -> emit(Resource.Error(response.errorMessage))
                is ApiResponse.NeedUpdate -> emit(Resource.NeedUpdate(response.errorMessage))
                // A null response emits nothing, so collectors see the flow complete with no
                // value.
                null -> {}
                else -> {}
            }
        }.catch { error ->
            emit(Resource.Error(error.message))
        }.flowOn(Dispatchers.IO)

    /**
     * Reads only the local store and returns plain domain lists without Resource wrapping, so this
     * path reports no error state.
     */
    override suspend fun getProductExcludeByIds(ids: List<Long>): Flow<List<ProductDomain>> =
        localProductDataSource.getProductExcludeByIds(ids).map { productEntities ->
            DataMapper.mapProductEntitiesToProductDomains(productEntities)
        }

}
