/*
 * Declares the product queries a caller can run, each answered as a Flow; ProductInteractor
 * implements them by delegating to the repository.
 */
package com.torritia.parangphapros.domain.usecase.product

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.ProductRecommendationDomain
import kotlinx.coroutines.flow.Flow

/**
 * Interactor menghandle apapun business logic
 * dan akan berhubungan dengan Repository di layer data
 * */
interface ProductUseCase {
    /**
     * The defaults let a caller pass only the token: no forced refresh, no customer or distributor
     * filter, and an empty division list.
     */
    fun getProductList(
        token: String,
        isForceRefresh: Boolean = false,
        customer: Customer? = null,
        distributorId: Long? = null,
        divisionIds: List<Long> = emptyList()
    ): Flow<Resource<List<ProductDomain>>>

    suspend fun getProductById(id: Long): Flow<Resource<ProductDomain>>
    suspend fun getProductRecommendation(token: String, productId: Long, customerId: Long): Flow<Resource<ProductRecommendationDomain>>
    /**
     * Unlike the other queries, this Flow emits bare lists with no Resource status.
     */
    suspend fun getProductExcludeByIds(ids: List<Long>): Flow<List<ProductDomain>>


}
