/*
 * Connects the domain layer's location operations to a local store and a remote service,
 * converting between response, entity and domain shapes through LocationDataMapper. Lookups by
 * code read only from the local store and return flows of mapped domain objects. getLocation
 * builds a NetworkBoundResource whose hooks decide whether to fetch, load the cached rows, choose
 * a remote call and replace the cache with that call's result. Updates and creations are mapped to
 * entities and written straight to local storage.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalLocationDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteLocationDataSource
import com.torritia.parangphapros.data.source.remote.response.Location
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.LocationDataMapper
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.repository.ILocationRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Singleton
class LocationRepository @Inject constructor(
    private val localLocationDataSource: LocalLocationDataSource,
    private val remoteLocationDataSource: RemoteLocationDataSource,
    private val appExecutors: AppExecutors,
) : ILocationRepository {

    override suspend fun updateLocation(location: LocationDomain) {
        val newLocationEntity = LocationDataMapper
            .mapLocationDomainToLocationEntity(location)
        localLocationDataSource.update(newLocationEntity)
    }

    override suspend fun getLocation(
        token: String,
        isForceRefresh: Boolean,
        areaIds: List<Long>,
        employeeId: Long
    ): Flow<Resource<List<LocationDomain>>> =
        object : NetworkBoundResource<List<LocationDomain>, List<Location>>(appExecutors) {

            // The cached data passed in is not consulted, so this hook requests a fetch only when
            // the caller sets isForceRefresh.
            override fun shouldFetch(data: List<LocationDomain>?): Boolean {
                return isForceRefresh
            }

            override fun loadFromDB(): Flow<List<LocationDomain>> {
                return localLocationDataSource.getLocations().map {
                    LocationDataMapper.mapLocationEntitiesToLocationDomains(
                        it
                    )
                }
            }

            // An empty areaIds list selects the unfiltered call; any non-empty list selects the
            // by-area call, which is given the token and employeeId rather than the ids
            // themselves.
            override suspend fun createCall() =
                if(areaIds.isEmpty()){
                    remoteLocationDataSource.getAlLocation(token)
                } else{
                    remoteLocationDataSource.getAlLocationByAreaIds(token, employeeId)
                }

            override suspend fun saveCallResult(data: List<Location>) {
                // Clearing runs before the insert, so an empty response leaves the table empty
                // instead of keeping the previous rows.
                localLocationDataSource.deleteAllLocation()
                if (!data.isNullOrEmpty()) {
                    localLocationDataSource.insert(
                        LocationDataMapper.mapLocationResponsesToLocationEntities(
                            data
                        ),
                        true
                    )
                }
            }
        }.asFlow()

    override suspend fun getLocationByCodes(codes: List<String>): Flow<List<LocationDomain>> =
        localLocationDataSource.getLocationByCodes(codes).map {
            LocationDataMapper.mapLocationEntitiesToLocationDomains(
                it
            )
        }

    override suspend fun getLocationByCode(code: String): Flow<LocationDomain> =
        localLocationDataSource.getLocationByCode(code).filterNotNull().map {
            LocationDataMapper.mapLocationEntityToLocationDomain(
                it
            )
        }

    override suspend fun getLocationFilteredByCodes(codes: List<String>): Flow<List<LocationDomain>> =
        localLocationDataSource.getLocationFilteredByCodes(codes).map {
            LocationDataMapper.mapLocationEntitiesToLocationDomains(
                it
            )
        }

    /**
     * Unlike saveCallResult, this insert passes a single entity and clears nothing first.
     */
    override suspend fun createNewLocation(location: LocationDomain) {
        localLocationDataSource.insert(
            LocationDataMapper.mapLocationDomainToLocationEntity(location)
        )
    }
}
