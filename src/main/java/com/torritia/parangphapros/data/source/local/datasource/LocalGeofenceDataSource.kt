/*
 * Passes reads and inserts of the stored geofence straight to the DAO; the read returns a Flow
 * whose value may be null.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.GeofenceEntity
import com.torritia.parangphapros.data.source.local.room.GeofenceDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalGeofenceDataSource @Inject constructor(private val geofenceDao: GeofenceDao) {

    fun getGeofence(): Flow<GeofenceEntity?> {
        return geofenceDao.getGeofence()
    }

    fun insert(geofence: GeofenceEntity) {
        geofenceDao.insertGeofence(geofence)
    }

}
