/*
 * Caches broadcasts in the broadcast table and serves them as flows, newest createdAt first: all
 * of them, one by id, or those whose date range covers a given day.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.BroadcastEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BroadcastDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<BroadcastEntity>)

    @Query("SELECT * FROM broadcast WHERE id = :id")
    fun getBroadcastById(id: Long): Flow<BroadcastEntity>

    @Query("SELECT * FROM broadcast order by createdAt DESC")
    fun getAllBroadcast(): Flow<List<BroadcastEntity>>

    /**
     * DATE() drops any time part from startDate and endDate, and BETWEEN includes both ends, so a
     * broadcast is active on its first and last day. The comparison is textual, so :date must use
     * DATE()'s year-month-day format.
     */
    @Query("SELECT * FROM broadcast where :date BETWEEN DATE(startDate) AND DATE(endDate) order by createdAt DESC")
    fun getActiveBroadcast(date: String): Flow<List<BroadcastEntity>>

    /**
     * Same filter as above, capped at the five newest by createdAt.
     */
    @Query("SELECT * FROM broadcast where :date BETWEEN DATE(startDate) AND DATE(endDate) order by createdAt DESC limit 5")
    fun getActiveBroadcastLimit(date: String): Flow<List<BroadcastEntity>>

    @Query("DELETE FROM broadcast")
    fun deleteAllBroadcast()
}
