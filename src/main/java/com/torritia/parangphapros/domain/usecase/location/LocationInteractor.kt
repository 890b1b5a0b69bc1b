/*
 * Implements LocationUseCase by forwarding each call to the injected ILocationRepository with its
 * arguments and result unchanged, so reads by code, the remote fetch and writes all share that
 * repository, and this class holds no state.
 */
package com.torritia.parangphapros.domain.usecase.location

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.repository.ILocationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LocationInteractor @Inject constructor(
    private val locationRepository: ILocationRepository
) : LocationUseCase {
    override suspend fun updateLocation(location: LocationDomain) {
        locationRepository.updateLocation(location)
    }

    override suspend fun getLocation(
        token: String,
        isForceRefresh: Boolean,
        areaIds: List<Long>,
        employeeId: Long
    ): Flow<Resource<List<LocationDomain>>> {
        // Arguments go by position in the order token, isForceRefresh, areaIds, employeeId, so the
        // repository signature must keep this order to avoid swapped values.
        return locationRepository.getLocation(token, isForceRefresh, areaIds, employeeId)
    }

    override suspend fun getLocationByCodes(codes: List<String>): Flow<List<LocationDomain>> {
        return locationRepository.getLocationByCodes(codes)
    }

    override suspend fun getLocationByCode(code: String): Flow<LocationDomain> {
        return locationRepository.getLocationByCode(code)
    }

    /**
     * Forwards to a repository method that is separate from getLocationByCodes, even though both
     * take the same list of codes.
     */
    override suspend fun getLocationFilteredByCodes(codes: List<String>): Flow<List<LocationDomain>> {
        return locationRepository.getLocationFilteredByCodes(codes)
    }

    override suspend fun createNewLocation(location: LocationDomain) {
        locationRepository.createNewLocation(location)
    }
}
