/*
 * Room access to the leave table: a Flow of all rows for observers, blocking reads of all rows or
 * one category, and a delete plus REPLACE insert to reload it.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.LeaveEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LeaveDao {
    @Query("SELECT * FROM leave")
    fun getLeavesReactive(): Flow<List<LeaveEntity>>

    /**
     * Blocking call, and the only read here that orders by name.
     */
    @Query("SELECT * FROM leave ORDER BY name")
    fun getLeaves(): List<LeaveEntity>

    @Query("SELECT * FROM leave WHERE category = :category")
    fun getLeavesByCategory(category: String): List<LeaveEntity>

    @Query("DELETE FROM leave")
    suspend fun deleteAllLeave()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(leaves: List<LeaveEntity>)
}
