/*
 * Room DAO holding temporary visit rows keyed by visit id. Reads return null when missing, insert
 * replaces a row with the same key, and delete removes a row by visit id.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.TempVisitEntity

@Dao
interface TempVisitDao {

    @Query("SELECT * FROM " + TempVisitEntity.TABLE_NAME + " WHERE " + TempVisitEntity.COL_ID+ "=:visitId LIMIT 1")
    fun getTempVisitByVisitId(visitId: Long):TempVisitEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert( tempVisit: TempVisitEntity)

    @Query("DELETE FROM " + TempVisitEntity.TABLE_NAME + " WHERE " + TempVisitEntity.COL_ID+ "=:visitId")
    suspend fun delete(visitId: Long)
}
