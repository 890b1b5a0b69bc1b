/*
 * Wraps the location DAO for single and bulk writes, lookups by one code or a list of codes, and
 * clear-all. Only the bulk insert adds logic, picking between two DAO insert methods.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.LocationEntity
import com.torritia.parangphapros.data.source.local.room.LocationDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalLocationDataSource @Inject constructor(private val locationDao: LocationDao) {

    /**
     * The single-row insert and update are not suspend functions and run on the caller's thread;
     * only the list insert suspends.
     */
    fun insert(location: LocationEntity) {
        locationDao.insert(location)
    }

    /**
     * isSync defaults to false, which sends the list to insertLocations; passing true uses the
     * DAO's plain insert instead.
     */
    suspend fun insert(locations: List<LocationEntity>, isSync: Boolean = false) {
        if (isSync) {
            locationDao.insert(locations)
        } else {
            locationDao.insertLocations(locations)
        }
    }

    fun update(location: LocationEntity) {
        locationDao.update(location)
    }

    fun getLocationByCode(code: String): Flow<LocationEntity?> {
        return locationDao.getLocationByCode(code);
    }

    fun getLocationByCodes(codes: List<String>): Flow<List<LocationEntity>> {
        return locationDao.getLocationByCodes(codes)
    }

    /**
     * A separate DAO query from getLocationByCodes, even though both take the same list of codes.
     */
    fun getLocationFilteredByCodes(codes: List<String>): Flow<List<LocationEntity>> {
        return locationDao.getLocationFilteredByCodes(codes)
    }

    fun getLocations(): Flow<List<LocationEntity>> {
        return locationDao.getLocations()
    }

    fun deleteAllLocation() {
        locationDao.deleteAllLocation()
    }

}
