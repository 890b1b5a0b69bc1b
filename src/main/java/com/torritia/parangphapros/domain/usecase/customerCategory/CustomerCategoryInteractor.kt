/*
 * Serves customer category lookups by forwarding each call, with its arguments unchanged, to the
 * injected category repository, which builds the Resource flows. It offers three operations: a
 * fetch that needs a token and can force a refresh, a fetch of all categories with no token, and a
 * single lookup by id.
 */
package com.torritia.parangphapros.domain.usecase.customerCategory

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import com.torritia.parangphapros.domain.repository.ICustomerCategoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CustomerCategoryInteractor @Inject constructor(
    private val customerCategoryRepository: ICustomerCategoryRepository
) : CustomerCategoryUseCase {
    /**
     * isForceRefresh takes its false default from CustomerCategoryUseCase.
     */
    override suspend fun getAllCustomerCategory(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<CustomerCategoryDomain>>> =
        customerCategoryRepository.getAllCustomerCategory(token, isForceRefresh)

    override suspend fun getAllCustomerCategory(): Flow<Resource<List<CustomerCategoryDomain>>> =
        customerCategoryRepository.getAllCustomerCategory()

    /**
     * Emits a Resource for one category id instead of a list.
     */
    override suspend fun getCustomerCategoryById(customerCategoryId: Long): Flow<Resource<CustomerCategoryDomain>> =
        customerCategoryRepository.getCustomerCategoryById(customerCategoryId)
}
