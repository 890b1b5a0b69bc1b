/*
 * Two overloads of getAllCustomerCategory split the work. Without arguments it only streams the
 * stored categories. With a token it goes through NetworkBoundResource and refreshes first when
 * forced. getCustomerCategoryById reads one stored row the same way. All read paths map entities
 * with DataMapper and run on the IO dispatcher.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalCustomerCategoryDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteCustomerCategoryDataSource
import com.torritia.parangphapros.data.source.remote.response.CustomerCategory
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import com.torritia.parangphapros.domain.repository.ICustomerCategoryRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Customer categories, the same way as channels: cached from the server, read from the device.
 */
@Singleton
class CustomerCategoryRepository @Inject constructor(
    private val remoteCustomerCategoryDataSource: RemoteCustomerCategoryDataSource,
    private val localCustomerCategoryDataSource: LocalCustomerCategoryDataSource,
    private val appExecutors: AppExecutors
) : ICustomerCategoryRepository {

    /**
     * Emits Loading, then each change of the table as Success. It never calls the server, so it
     * shows only what an earlier refresh stored.
     */
    override fun getAllCustomerCategory(): Flow<Resource<List<CustomerCategoryDomain>>> = flow {
        emit(Resource.Loading())
        localCustomerCategoryDataSource.getAllCustomerCategory()
            .map { DataMapper.mapCustomerCategoryEntitiesToCustomerCategoryDomains(it) }
            .catch { e -> emit(Resource.Error(e.toString())) }
            .collect { emit(Resource.Success(it)) }
    }.flowOn(Dispatchers.IO)

    /**
     * A refresh clears the stored categories first, then writes the server's list.
     */
    override fun getAllCustomerCategory(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<CustomerCategoryDomain>>> =
        object : NetworkBoundResource<List<CustomerCategoryDomain>, List<CustomerCategory>>(appExecutors) {
            override fun loadFromDB(): Flow<List<CustomerCategoryDomain>> =
                localCustomerCategoryDataSource.getAllCustomerCategory().map {
                    DataMapper.mapCustomerCategoryEntitiesToCustomerCategoryDomains(it)
                }

            // Only the flag decides. The cached list passed in is not looked at.
            override fun shouldFetch(data: List<CustomerCategoryDomain>?): Boolean = isForceRefresh

            override suspend fun createCall() = remoteCustomerCategoryDataSource.getAllCustomerCategory(token)

            override suspend fun saveCallResult(data: List<CustomerCategory>) {
                // Clearing first makes the table match the server's list. An empty list from the
                // server leaves no categories.
                localCustomerCategoryDataSource.delete()
                // One insert call per category, in the order the server sent them.
                for (response in data) {
                    localCustomerCategoryDataSource.insert(
                        DataMapper.mapCustomerCategoryResponseToCustomerCategoryEntity(response)
                    )
                }
            }
        }.asFlow()

    /**
     * Reads only the local table, so a category appears here only after a refresh has stored it.
     */
    override fun getCustomerCategoryById(customerCategoryId: Long): Flow<Resource<CustomerCategoryDomain>> = flow {
        emit(Resource.Loading())
        localCustomerCategoryDataSource.getCustomerCategoryById(customerCategoryId)
            .map { DataMapper.mapCustomerCategoryEntityToCustomerCategoryDomain(it) }
            .catch { e -> emit(Resource.Error(e.toString())) }
            .collect { emit(Resource.Success(it)) }
    }.flowOn(Dispatchers.IO)
}
