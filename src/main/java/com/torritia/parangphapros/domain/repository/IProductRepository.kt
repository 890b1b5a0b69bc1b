/*
 * Product access: a filtered list fetched with a token, a single product by id, a recommendation
 * for a product and customer, and products excluding given ids.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.ProductRecommendationDomain
import kotlinx.coroutines.flow.Flow

interface IProductRepository {

    /**
     * customer is nullable, and distributorId and divisionIds default to null and an empty list.
     */
    fun getProductList(
        token: String,
        isForceRefresh: Boolean = false,
        customer: Customer?,
        distributorId: Long? = null,
        divisionIds: List<Long> = listOf()
    ): Flow<Resource<List<ProductDomain>>>

    suspend fun getProductListById(id: Long): Flow<Resource<ProductDomain>>

    suspend fun getProductRecommendation(
        token: String,
        productId: Long,
        customerId: Long
    ): Flow<Resource<ProductRecommendationDomain>>

    suspend fun getProductExcludeByIds(ids: List<Long>): Flow<List<ProductDomain>>
}
