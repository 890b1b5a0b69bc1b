/*
 * Room access to the restrictions table, which insertRestrictions reloads as a whole and callers
 * observe as Flows.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torritia.parangphapros.data.source.local.entitiy.NooRestrictionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NooRestrictionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(restrictions: List<NooRestrictionEntity>)

    // Replaces all stored restrictions with the given ones
    @Transaction
    fun insertRestrictions(restrictions: List<NooRestrictionEntity>) {
        // Blocking. The delete and insert commit together, so readers see either the old set or
        // the new one.
        deleteRestrictions()
        insert(restrictions)
    }

    @Query("SELECT * from restrictions")
    fun getRestrictions(): Flow<List<NooRestrictionEntity>>

    /**
     * Emits a list of at most one row, which is empty when no restriction has required = 1.
     */
    @Query("SELECT * FROM restrictions where required = 1 LIMIT 1")
    fun getRequiredRestriction(): Flow<List<NooRestrictionEntity>>

    @Query("DELETE FROM restrictions")
    fun deleteRestrictions()
}
