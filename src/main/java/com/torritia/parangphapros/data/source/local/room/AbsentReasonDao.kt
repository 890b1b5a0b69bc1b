/*
 * Keeps absence reasons in the absentReason table. Rows are replaced when their key conflicts,
 * cleared all at once, and read as a flow that emits again after each change.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.AbsentReasonEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AbsentReasonDao {
    /**
     * Neither write here suspends, so both block the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<AbsentReasonEntity>)

    @Query("DELETE FROM absentReason")
    fun deleteAllAbsentReason()

    @Query("SELECT * FROM absentReason")
    fun getAllAbsentReason(): Flow<List<AbsentReasonEntity>>
}
