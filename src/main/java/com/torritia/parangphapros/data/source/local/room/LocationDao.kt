/*
 * Room access to locations, with upsert by code. insertLocations looks up each code and then
 * inserts or updates, and the plain insert and update both use IGNORE. Flow reads return all
 * locations, one by code, those in a code list, or those outside it.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torritia.parangphapros.data.source.local.entitiy.LocationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

@Dao
interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(location: LocationEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(locations: List<LocationEntity>)

    // Inserts unknown locations and updates the ones already stored with the same code
    @Transaction
    suspend fun insertLocations(locations: List<LocationEntity>) {
        locations.forEach { locationEntity ->
            val loc = getLocationByCode(locationEntity.code).firstOrNull()
            if (loc == null) insert(locationEntity)
            else update(locationEntity)
        }
    }

    @Query("SELECT * FROM location")
    fun getLocations(): Flow<List<LocationEntity>>

    @Query("SELECT * FROM location where code = :code")
    fun getLocationByCode(code: String): Flow<LocationEntity?>

    /**
     * An empty codes list matches no row.
     */
    @Query("SELECT * FROM location where code in (:codes)")
    fun getLocationByCodes(codes: List<String>): Flow<List<LocationEntity>>

    /**
     * The locations other than the given codes, e.g. those a customer doesn't have yet.
     */
    @Query("SELECT * FROM location where code not in (:codes)")
    fun getLocationFilteredByCodes(codes: List<String>): Flow<List<LocationEntity>>

    @Query("DELETE FROM location")
    fun deleteAllLocation()

    /**
     * Under IGNORE, an update that would break a constraint is skipped rather than thrown.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(location: LocationEntity)
}
