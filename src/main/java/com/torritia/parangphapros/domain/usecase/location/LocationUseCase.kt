/*
 * Declares the location operations that callers use, implemented by LocationInteractor.
 */
package com.torritia.parangphapros.domain.usecase.location

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LocationDomain
import kotlinx.coroutines.flow.Flow

interface LocationUseCase {
    suspend fun updateLocation(location: LocationDomain)
    /**
     * isForceRefresh defaults to false but comes before required parameters, so a caller can only
     * leave it out by naming areaIds and employeeId.
     */
    suspend fun getLocation(
        token: String, isForceRefresh: Boolean = false, areaIds: List<Long>, employeeId: Long
    ): Flow<Resource<List<LocationDomain>>>

    suspend fun getLocationByCodes(codes: List<String>): Flow<List<LocationDomain>>
    suspend fun getLocationByCode(code: String): Flow<LocationDomain>
    suspend fun getLocationFilteredByCodes(codes: List<String>): Flow<List<LocationDomain>>
    suspend fun createNewLocation(location: LocationDomain)
}
