/*
 * Customer category lookups, each returned as a Flow of Resource.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import kotlinx.coroutines.flow.Flow

interface ICustomerCategoryRepository {
    /**
     * Overloaded with a token-taking version: this one needs no token, while the other defaults
     * isForceRefresh to false.
     */
    fun getAllCustomerCategory(): Flow<Resource<List<CustomerCategoryDomain>>>

    fun getAllCustomerCategory(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<CustomerCategoryDomain>>>

    fun getCustomerCategoryById(customerCategoryId: Long): Flow<Resource<CustomerCategoryDomain>>
}
