/*
 * Serves leave records as domain models, reading them from a local data source and refreshing them
 * from a remote source that is called with a token. getLeaveFromRemote combines the local query,
 * the remote call and the save step in a NetworkBoundResource and returns its Flow of Resource.
 * The other two methods read the local store once. Each entity and response is converted through
 * LeaveDataMapper.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalLeaveDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteLeaveDataSource
import com.torritia.parangphapros.data.source.remote.response.LeaveResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.LeaveDataMapper
import com.torritia.parangphapros.domain.model.LeaveDomain
import com.torritia.parangphapros.domain.repository.ILeaveRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class LeaveRepository @Inject constructor(
    private val localLeaveDataSource: LocalLeaveDataSource,
    private val remoteLeaveDataSource: RemoteLeaveDataSource,
    private val appExecutors: AppExecutors
) : ILeaveRepository {
    override suspend fun getLeaveFromRemote(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<LeaveDomain>>> {
        return object : NetworkBoundResource<List<LeaveDomain>, List<LeaveResponse>>(appExecutors) {
            override fun loadFromDB(): Flow<List<LeaveDomain>> {
                // Converts every list the local Flow emits into domain models.
                return localLeaveDataSource.getLeavesReactive().map {
                    it.map { leaveEntity -> LeaveDataMapper.mapLeaveEntityToLeaveDomain(leaveEntity) }
                }
            }

            /**
             * The cached data is ignored, so whether a fetch is requested depends on
             * isForceRefresh alone.
             */
            override fun shouldFetch(data: List<LeaveDomain>?): Boolean {
                return isForceRefresh
            }

            override suspend fun createCall() = remoteLeaveDataSource.getLeaveList(token)

            override suspend fun saveCallResult(data: List<LeaveResponse>) {
                // The table is cleared before inserting, so the stored list is replaced rather
                // than merged, and an empty response leaves nothing cached.
                localLeaveDataSource.deleteAllLeaves()
                if (data.isNullOrEmpty()) return
                val leaveEntities =
                    data.map { leaveResponse -> LeaveDataMapper.mapLeaveResponseToLeaveEntity(leaveResponse) }
                localLeaveDataSource.insert(leaveEntities)
            }

        }.asFlow()
    }

    /**
     * Returns a one-time snapshot of the stored leaves without contacting the remote source.
     */
    override suspend fun getLeaves(): List<LeaveDomain> {
        val localList = localLeaveDataSource.getLeaves()
        return localList.map { LeaveDataMapper.mapLeaveEntityToLeaveDomain(it) }
    }

    /**
     * This method is not suspend, so the local lookup runs synchronously on the caller's thread.
     */
    override fun getLeavesByCategory(category: String): List<LeaveDomain> {
        val localList = localLeaveDataSource.getLeavesByCategory(category)
        return localList.map { LeaveDataMapper.mapLeaveEntityToLeaveDomain(it) }
    }
}
