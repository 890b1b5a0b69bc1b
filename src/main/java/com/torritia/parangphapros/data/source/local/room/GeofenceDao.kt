/*
 * Holds a single geofence row: insertGeofence deletes every stored row before inserting, and
 * getGeofence streams that row as a Flow.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.GeofenceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface GeofenceDao {

    // Keeps a single geofence row by clearing the old one first.
    fun insertGeofence(geoFence: GeofenceEntity){
        deleteGeofence()
        insert(geoFence)
    }
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(geoFence: GeofenceEntity)

    @Query("DELETE FROM geofence")
    fun deleteGeofence()

    /**
     * LIMIT 1 returns the one row that insertGeofence keeps.
     */
    @Query("SELECT * FROM geofence LIMIT 1")
    fun getGeofence(): Flow<GeofenceEntity>
}
