/*
 * Passes each product request straight to the injected IProductRepository and returns its Flow
 * unchanged. It adds no filtering, caching or mapping of its own. Callers reach it through
 * ProductUseCase, so the default arguments declared there also apply to calls made here.
 */
package com.torritia.parangphapros.domain.usecase.product

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.ProductRecommendationDomain
import com.torritia.parangphapros.domain.repository.IProductRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Interactor untuk menghandle business logic terkait data Product
 * */
class ProductInteractor @Inject constructor(
    private val productRepository: IProductRepository
) : ProductUseCase {

    override fun getProductList(
        token: String,
        isForceRefresh: Boolean,
        customer: Customer?,
        distributorId: Long?,
        divisionIds: List<Long>
    ): Flow<Resource<List<ProductDomain>>> {
        // All five arguments are forwarded in the same order. What isForceRefresh or the null
        // filters do is decided by the repository.
        return productRepository.getProductList(token, isForceRefresh, customer, distributorId, divisionIds)
    }

    override suspend fun getProductById(id: Long): Flow<Resource<ProductDomain>> {
        // Maps onto the repository's getProductListById, whose Flow already carries one
        // ProductDomain inside a Resource.
        return productRepository.getProductListById(id)
    }

    override suspend fun getProductRecommendation(
        token: String,
        productId: Long,
        customerId: Long
    ): Flow<Resource<ProductRecommendationDomain>> {
        return productRepository.getProductRecommendation(token, productId, customerId)
    }

    override suspend fun getProductExcludeByIds(ids: List<Long>): Flow<List<ProductDomain>> {
        return productRepository.getProductExcludeByIds(ids)
    }

}
