/*
 * Declares the customer category operations of the domain layer, and each returns a Flow of
 * Resource values.
 */
package com.torritia.parangphapros.domain.usecase.customerCategory

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import kotlinx.coroutines.flow.Flow

interface CustomerCategoryUseCase {
    /**
     * A call with only a token gets isForceRefresh false. The no-argument overload below stays
     * separate because token has no default.
     */
    suspend fun getAllCustomerCategory(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<CustomerCategoryDomain>>>
    suspend fun getAllCustomerCategory(): Flow<Resource<List<CustomerCategoryDomain>>>
    suspend fun getCustomerCategoryById(customerCategoryId: Long): Flow<Resource<CustomerCategoryDomain>>
}
