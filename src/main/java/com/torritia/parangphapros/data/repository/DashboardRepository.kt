/*
 * Turns remote dashboard and Metabase URL responses into Resource values for the domain layer.
 * Each public method returns a cold flow that first emits Loading, then reads the first
 * ApiResponse from RemoteDashboardDataSource and emits at most one matching Resource. Success data
 * passes through DataMapper, while the NoInternet, Error and NeedUpdate cases pass their error
 * message on unchanged. The class keeps no state of its own between calls.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteDashboardDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.DashboardDomain
import com.torritia.parangphapros.domain.model.MetabaseUrlDomain
import com.torritia.parangphapros.domain.repository.IDashboardRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

@Singleton
class DashboardRepository @Inject constructor(
    private val remoteDashboardDataSource: RemoteDashboardDataSource
) : IDashboardRepository {
    override fun getDashboardData(
        token: String,
        employeeId: Long,
        from: String,
        to: String
    ): Flow<Resource<DashboardDomain>> = flow {
        // Loading is emitted before the request is awaited, so collectors can show progress while
        // the network call runs.
        emit(Resource.Loading())

        // first() takes only the first response and cancels the source flow; if that flow finishes
        // without emitting, first() throws NoSuchElementException to the collector.
        val networkResponse =
            remoteDashboardDataSource.getDashboardData(token, employeeId, from, to).first()

        when (networkResponse) {
            is ApiResponse.Success -> {
                emit(
                    Resource.Success(
                        DataMapper.mapDashboardResponseToDashboardDomain(
                            networkResponse.data
                        )
                    )
                )
            }

            is ApiResponse.Empty -> {
                // A no-content dashboard response is reported as an error, unlike getMetabaseUrl,
                // where Empty becomes an empty success list.
                emit(Resource.Error("Error"))
            }

            is ApiResponse.NoInternet -> {
                emit(Resource.NoInternet(networkResponse.errorMessage))
            }

            is ApiResponse.Error -> {
                emit(Resource.Error(networkResponse.errorMessage))
            }

            is ApiResponse.NeedUpdate -> {
                emit(Resource.NeedUpdate(networkResponse.errorMessage))
            }
            else -> {}
        }
    }

    override fun getMetabaseUrl(token: String): Flow<Resource<List<MetabaseUrlDomain>>> = flow {
        emit(Resource.Loading())

        // firstOrNull gives null instead of throwing when the source flow emits nothing; the null
        // branch below handles that case.
        val networkResponse =
            remoteDashboardDataSource.getMetabaseUrl(token).firstOrNull()

        when (networkResponse) {
            is ApiResponse.Success -> {
                emit(
                    Resource.Success(
                        if (networkResponse.data.isNotEmpty()) {
                            DataMapper.mapMetabaseUrlResponsesToMetabaseUrlDomains(
                                networkResponse.data
                            )
                        } else {
                            emptyList()
                        }
                    )
                )
            }

            is ApiResponse.Empty -> {
                emit(Resource.Success(emptyList()))
            }

            is ApiResponse.NoInternet -> {
                emit(Resource.NoInternet(networkResponse.errorMessage))
            }

            is ApiResponse.Error -> {
                emit(Resource.Error(networkResponse.errorMessage))
            }

            is ApiResponse.NeedUpdate -> {
                emit(Resource.NeedUpdate(networkResponse.errorMessage))
            }

            // Null here means the source flow completed without emitting any response.
            null -> emit(Resource.Error("Error"))
            else -> {}
        }
    }
}
