/*
 * Two kinds of data meet here. getAbsentReasons runs a NetworkBoundResource that refreshes only
 * when forced. The absent-date methods read and update the local table directly, or pull a new
 * list with getAbsentDateFromRemote. Dates travel as strings from the server and are stored as
 * entities with a done flag, converted by AbsentDateDataMapper. The flag changes only through
 * updateAbsentDateIsDoneByDate, keyed by the date string.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalAbsentDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteAbsentDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.response.AbsentReasonResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.AbsentDateDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.AbsentDateDomain
import com.torritia.parangphapros.domain.model.AbsentReasonDomain
import com.torritia.parangphapros.domain.repository.IAbsentRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Absent reasons are cached like the other master data; absent dates are the days the server
 * still wants a reason for, kept locally with a done flag per day.
 */
@Singleton
class AbsentRepository @Inject constructor(
    private val localAbsentDataSource: LocalAbsentDataSource,
    private val remoteAbsentDataSource: RemoteAbsentDataSource,
    private val appExecutors: AppExecutors
) : IAbsentRepository {

    override fun getAbsentReasons(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<AbsentReasonDomain>>> =
        object : NetworkBoundResource<List<AbsentReasonDomain>, List<AbsentReasonResponse>>(appExecutors) {
            override fun loadFromDB(): Flow<List<AbsentReasonDomain>> =
                localAbsentDataSource.getAllAbsentReason().map {
                    DataMapper.mapAbsentReasonEntitiesToAbsentReasonDomains(it)
                }

            // The cached list is never looked at. Without isForceRefresh the reasons come straight
            // from the database, even when it holds none.
            override fun shouldFetch(data: List<AbsentReasonDomain>?): Boolean =
                isForceRefresh

            override suspend fun createCall() = remoteAbsentDataSource.getAllAbsentReason(token)

            // The reasons are replaced as a whole, so reasons dropped on the server disappear.
            override suspend fun saveCallResult(data: List<AbsentReasonResponse>) {
                // Deleting first means that an empty list from the server leaves no reasons
                // stored.
                localAbsentDataSource.deleteAllAbsentReason()
                localAbsentDataSource.insertAbsentReason(
                    DataMapper.mapAbsentReasonResponsesToAbsentReasonEntities(data)
                )
            }
        }.asFlow()

    /**
     * A one-shot read of the rows as they are now. getAbsentDatesAsFlow, by contrast, emits again
     * on every change.
     */
    override suspend fun getAbsentDates(): List<AbsentDateDomain> =
        localAbsentDataSource.getAbsentDates().map { AbsentDateDataMapper.mapAbsentDateEntityToDomain(it) }

    override suspend fun getAbsentDatesAsFlow(): Flow<List<AbsentDateDomain>> =
        localAbsentDataSource.getAbsentDatesAsFlow().map { list ->
            list.map { AbsentDateDataMapper.mapAbsentDateEntityToDomain(it) }
        }

    /**
     * The date must be written the same way as the strings stored by getAbsentDateFromRemote to
     * reach the row.
     */
    override suspend fun updateAbsentDateIsDoneByDate(date: String, isDone: Boolean) =
        localAbsentDataSource.updateAbsentDateIsDoneByDate(date, isDone)

    /**
     * The dates from the server replace the stored ones, each not done yet; a failed call leaves
     * the stored dates as they are.
     */
    override suspend fun getAbsentDateFromRemote(
        token: String,
        employeeId: Long
    ): Flow<Resource<List<String>>> = flow {
        emit(Resource.Loading())
        // Only the first response of the remote flow is used.
        when (val response = remoteAbsentDataSource.getAbsentData(token, employeeId).first()) {
            is ApiResponse.Success -> {
                // Each string is turned into an entity before insert. The collector gets back the
                // raw strings from the server, not the stored rows.
                localAbsentDataSource.insertFromRemote(
                    response.data.map { AbsentDateDataMapper.mapAbsentDateStringToEntity(it) }
                )
                emit(Resource.Success(response.data))
            }
            is ApiResponse.Empty -> {
                // An empty answer means no dates are outstanding. The local table is cleared, and
                // Success carries an empty list instead of an error.
                localAbsentDataSource.deleteAllAbsentDate()
                emit(Resource.Success(emptyList()))
            }
            is ApiResponse.Error -> emit(Resource.Error(response.errorMessage))
            is ApiResponse.NoInternet -> emit(Resource.NoInternet(response.errorMessage))
            is ApiResponse.NeedUpdate -> emit(Resource.NeedUpdate(response.errorMessage))
            is ApiResponse.CallplanDeleted -> emit(Resource.CallPlanDeleted(response.errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Clears every stored date, whether done or not.
     */
    override suspend fun deleteAllAbsentDate() = localAbsentDataSource.deleteAllAbsentDate()
}
