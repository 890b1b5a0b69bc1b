/*
 * Local reads follow one pattern. They emit Loading, then map each stored list or row to domain
 * objects and emit it as Success for as long as the database flow runs. Only
 * getBroadcastListFromRemote contacts the server, through NetworkBoundResource, and only when
 * isForceRefresh is set. The date string goes unchanged to the local source, which decides what
 * counts as active.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalBroadcastDataSource
import com.torritia.parangphapros.data.source.local.entitiy.BroadcastEntity
import com.torritia.parangphapros.data.source.remote.datasource.RemoteBroadcastDataSource
import com.torritia.parangphapros.data.source.remote.response.BroadcastResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.BroadcastDomain
import com.torritia.parangphapros.domain.repository.IBroadcastRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * News broadcasts: downloaded with the master data, then read from the device by date or id.
 */
@Singleton
class BroadcastRepository @Inject constructor(
    private val localBroadcastDataSource: LocalBroadcastDataSource,
    private val remoteBroadcastDataSource: RemoteBroadcastDataSource,
    private val appExecutors: AppExecutors
) : IBroadcastRepository {

    /**
     * Same pipeline as getActiveBroadcastLimit. The two differ only in the local query handed to
     * localList.
     */
    override suspend fun getActiveBroadcast(date: String): Flow<Resource<List<BroadcastDomain>>> =
        localList(localBroadcastDataSource.getActiveBroadcast(date))

    override suspend fun getActiveBroadcastLimit(date: String): Flow<Resource<List<BroadcastDomain>>> =
        localList(localBroadcastDataSource.getActiveBroadcastLimit(date))

    /**
     * Follows the localList steps for a single broadcast, looked up by id in the local table only.
     */
    override suspend fun getBroadcastById(id: Long): Flow<Resource<BroadcastDomain>> = flow {
        emit(Resource.Loading())
        localBroadcastDataSource.getBroadcastById(id)
            .map { DataMapper.mapBroadcastEntityToBroadcastDomain(it) }
            .catch { e -> emit(Resource.Error(e.toString())) }
            .collect { emit(Resource.Success(it)) }
    }.flowOn(Dispatchers.IO)

    /**
     * A refresh replaces all stored broadcasts with the server's list.
     */
    override suspend fun getBroadcastListFromRemote(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<BroadcastDomain>>> =
        object : NetworkBoundResource<List<BroadcastDomain>, List<BroadcastResponse>>(appExecutors) {
            override fun loadFromDB(): Flow<List<BroadcastDomain>> =
                localBroadcastDataSource.getAllBroadcast().map {
                    DataMapper.mapBroadcastEntitiesToBroadcastDomains(it)
                }

            // Without a forced refresh the stored broadcasts are served as they are, even if there
            // are none.
            override fun shouldFetch(data: List<BroadcastDomain>?): Boolean = isForceRefresh

            override suspend fun createCall() = remoteBroadcastDataSource.getBroadcastList(token)

            override suspend fun saveCallResult(data: List<BroadcastResponse>) {
                // Deleting first means broadcasts dropped on the server disappear. An empty server
                // list leaves none stored.
                localBroadcastDataSource.deleteAllBroadcast()
                localBroadcastDataSource.insert(DataMapper.mapBroadcastResponsesToBroadcastEntities(data))
            }
        }.asFlow()

    /**
     * Loading, then the stored broadcasts of [source] each time they change.
     */
    private fun localList(source: Flow<List<BroadcastEntity>>): Flow<Resource<List<BroadcastDomain>>> =
        flow {
            // flowOn moves the query and mapping to IO, while the collector keeps its own context.
            emit(Resource.Loading())
            source.map { DataMapper.mapBroadcastEntitiesToBroadcastDomains(it) }
                .catch { e -> emit(Resource.Error(e.toString())) }
                .collect { emit(Resource.Success(it)) }
        }.flowOn(Dispatchers.IO)
}
