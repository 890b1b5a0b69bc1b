package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LocationDomain
import kotlinx.coroutines.flow.Flow

/**
 * Repository for locations, fetched by area ids and employee.
 */
interface ILocationRepository {
    suspend fun getLocation(
        token: String,
        isForceRefresh: Boolean = false,
        areaIds: List<Long>,
        employeeId: Long
    ): Flow<Resource<List<LocationDomain>>>

    suspend fun getLocationByCode(code: String): Flow<LocationDomain>

    /**
     * Lists may contain null entries, so callers must handle them.
     */
    suspend fun getLocationFilteredByCodes(codes: List<String>): Flow<List<LocationDomain>>

    suspend fun getLocationByCodes(codes: List<String>): Flow<List<LocationDomain>>

    /**
     * Use this method only when create new customer
     * if not create duplicate data
     * */
    suspend fun createNewLocation(location: LocationDomain)

    /**
     * This method only for update data, not for create data
     * if you want to create data please use createNewLocation
     */
    suspend fun updateLocation(location: LocationDomain)
}
