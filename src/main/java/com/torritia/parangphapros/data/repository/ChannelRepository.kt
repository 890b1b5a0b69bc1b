/*
 * Supplies channel lists and single channels to the domain layer as flows of Resource states. The
 * token-based getAllChannel builds a NetworkBoundResource whose shouldFetch answers with
 * isForceRefresh alone. Its cache is the local source mapped to domain models, and a fetched
 * response overwrites that cache. The other two methods read only the local source on the IO
 * dispatcher, emitting Loading and then Success for each database emission, or Error on failure.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalChannelDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteChannelDataSource
import com.torritia.parangphapros.data.source.remote.response.Channel
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.repository.IChannelRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class ChannelRepository @Inject constructor(
    private val remoteChannelDataSource: RemoteChannelDataSource,
    private val localChannelDataSource: LocalChannelDataSource,
    private val appExecutors: AppExecutors
) : IChannelRepository{
    override fun getAllChannel(token: String, isForceRefresh: Boolean): Flow<Resource<List<ChannelDomain>>> {
        return object : NetworkBoundResource<List<ChannelDomain>, List<Channel>>(appExecutors) {
            override fun loadFromDB(): Flow<List<ChannelDomain>> =
                localChannelDataSource.getAllChannel().map {
                    DataMapper.mapChannelEntitiesToChannelDomains(it)
                }

            /**
             * Cached data is ignored here, so an empty cache does not by itself request a fetch;
             * only isForceRefresh decides.
             */
            override fun shouldFetch(data: List<ChannelDomain>?): Boolean =
                isForceRefresh

            override suspend fun createCall() = remoteChannelDataSource.getAllChannel(token)

            override suspend fun saveCallResult(data: List<Channel>) {
                // The delete runs before the empty check, so a null or empty response leaves the
                // channel table empty.
                localChannelDataSource.delete()
                if (data.isNullOrEmpty()) return

                // Rows are inserted one call at a time in response order; a response of three
                // channels makes three insert calls.
                for (response in data) {
                    val channelEntity = DataMapper.mapChannelResponseToChannelEntity(response)
                    localChannelDataSource.insert(channelEntity)
                }
            }
        }.asFlow()
    }

    override fun getAllChannel(): Flow<Resource<List<ChannelDomain>>> = flow {
        // Loading is emitted before the local query is subscribed, so collectors always receive it
        // first.
        emit(Resource.Loading())
        // The catch sits above collect, so it handles failures from the query or the mapping,
        // emits a single Error and ends the stream.
        localChannelDataSource.getAllChannel()
            .map {
                DataMapper.mapChannelEntitiesToChannelDomains(it)
            }
            .catch { e ->
                emit(Resource.Error(e.toString()))
            }
            .collect { emit(Resource.Success(it)) }
    }.flowOn(Dispatchers.IO)

    /**
     * Each database emission for this id is mapped and sent as a new Success.
     */
    override fun getChannelById(channelId: Long): Flow<Resource<ChannelDomain>> = flow {
        emit(Resource.Loading())
        localChannelDataSource.getChannelById(channelId)
            .map { DataMapper.mapChannelEntityToChannelDomain(it) }
            .catch { e ->
                emit(Resource.Error(e.toString()))
            }
            .collect { emit(Resource.Success(it)) }
    }.flowOn(Dispatchers.IO)
}
