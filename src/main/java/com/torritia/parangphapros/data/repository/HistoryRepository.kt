/*
 * Connects the domain layer to local and remote history sources, converting stored entities and
 * network responses into domain models through DataMapper. Reads are flows that run on the IO
 * dispatcher and wrap results in Resource. Writes are plain suspend calls to the local sources.
 * The combined visit-history query reads the local user and local history first, then asks the
 * remote source once and pairs both lists in a HistoryVisitDomain.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalHistoryDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalUserDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalVisitDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteHistoryDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.HistoryVisitDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.repository.IHistoryRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class HistoryRepository @Inject constructor(
    private val localHistoryDataSource: LocalHistoryDataSource,
    private val localVisitDataSource: LocalVisitDataSource,
    private val remoteHistoryDataSource: RemoteHistoryDataSource,
    private val localUserDataSource: LocalUserDataSource
) : IHistoryRepository {
    override fun getHistoryByDate(visitId: Long, date: String): Flow<Resource<List<History>>> {
        return flow {
            // The catch sits before collect, so an error from the local query or the mapping
            // becomes one Resource.Error, after which the flow completes with no further
            // successes.
            localHistoryDataSource.getHistoryByDate(visitId, date)
                .map {
                    DataMapper.mapHistoryEntitiesToHistoryDomains(
                        it
                    )
                }
                .catch { emit(Resource.Error(it.toString())) }
                .collect {
                    emit(Resource.Success(it))
                }
        }.flowOn(Dispatchers.IO)
    }

    override fun getLatestHistory(visitId: Long, date: String): Flow<Resource<History>> {
        return flow {
            localHistoryDataSource.getLatestHistory(visitId, date)
                .filterNotNull()
                .map {
                    DataMapper.mapHistoryEntityToHistoryDomain(
                        it
                    )
                }
                .catch { emit(Resource.Error(it.toString())) }
                .collect { emit(Resource.Success(it)) }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * History is inserted before the visit is updated, and the visit is mapped with false as
     * DataMapper's second argument. The two writes are separate calls, so a failing update leaves
     * the inserted history in place.
     */
    override suspend fun insert(history: History, visit: Visit) {
        val historyEntity = DataMapper.mapHistoryDomainToHistoryEntity(history)
        localHistoryDataSource.insert(historyEntity)

        val visitEntity = DataMapper.mapVisitDomainToVisitEntity(visit, false)
        localVisitDataSource.update(visitEntity)
    }

    override suspend fun update(history: History) {
        val historyEntity = DataMapper.mapHistoryDomainToHistoryEntity(history)
        localHistoryDataSource.update(historyEntity)
    }

    override suspend fun updateEndVisitTime(endTime: String) {
        // No visit id is passed, so which rows receive endTime is decided by the local source.
        localHistoryDataSource.updateNullEndDate(endTime)
    }

    override suspend fun deleteCurrentVisitedHistory(visitId: Long) {
        localHistoryDataSource.deleteCurrentVisitedHistory(visitId)
    }

    override suspend fun getAllVisitHistory(
        token: String,
        customerCode: String,
        startDate: String?,
        endDate: String?,
        page: Int,
        visitId: Long
    ): Flow<Resource<HistoryVisitDomain>> {
        // Exceptions thrown in this block, from the local reads or the remote call, are caught
        // after it and emitted as Resource.Error with only the message and no local data.
        return flow {
            // Loading is emitted first, so collectors see it before any read starts.
            emit(Resource.Loading())
            // Only the first user emission is read; its name, or null when no user is stored, goes
            // to the mapper.
            val localUser = localUserDataSource.getUser().firstOrNull()
            val localHistory = localHistoryDataSource.getHistory(visitId = visitId)
                .map { DataMapper.mapHistoryEntitiesToHistoryDomains(it, localUser?.name) }
                .firstOrNull() ?: emptyList()
            // Only the first remote response is used; this is null if that flow emits nothing.
            val onlineHistory = remoteHistoryDataSource.getAllVisitHistory(
                token,
                customerCode,
                startDate,
                endDate,
                page
            ).firstOrNull()
            // Every branch carries the local list, and only Success fills the remote list. For
            // example, three local records with a NoInternet response give NoInternet holding
            // those three records and an empty remote list.
            when (onlineHistory) {
                is ApiResponse.Empty -> {
                    emit(Resource.Success(HistoryVisitDomain(localHistory, emptyList())))
                }

                is ApiResponse.Error -> {
                    emit(
                        Resource.Error(
                            message = onlineHistory.errorMessage,
                            data = HistoryVisitDomain(localHistory, emptyList())
                        )
                    )
                }

                is ApiResponse.NeedUpdate -> {
                    emit(
                        Resource.NeedUpdate(
                            message = onlineHistory.errorMessage,
                            data = HistoryVisitDomain(localHistory, emptyList())
                        )
                    )
                }

                is ApiResponse.NoInternet -> {
                    emit(
                        Resource.NoInternet(
                            message = onlineHistory.errorMessage,
                            data = HistoryVisitDomain(localHistory, emptyList())
                        )
                    )
                }

                is ApiResponse.Success -> {
                    // Waits 500 milliseconds before mapping and emitting the remote result.
                    delay(500)
                    val netHistory =
                        DataMapper.mapVisitHistoryResponseToHistory(onlineHistory.data)
                    emit(
                        Resource.Success(
                            HistoryVisitDomain(localHistory, netHistory)
                        )
                    )
                }

                else -> {
                    // Reached when onlineHistory is null or any other ApiResponse subtype,
                    // reported with the fixed message "Error".
                    emit(
                        Resource.Error(
                            message = "Error",
                            data = HistoryVisitDomain(localHistory, emptyList())
                        )
                    )
                }
            }
        }.catch { emit(Resource.Error(it.message)) }.flowOn(Dispatchers.IO)
    }
}
