/*
 * Room access to leave plans: single or bulk REPLACE inserts, whole-row or remarks-only updates,
 * and Flow reads by date and employee or by id.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torritia.parangphapros.data.source.local.entitiy.LeavePlanEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LeavePlanDao {
    /**
     * Returns the new row id. Under REPLACE, a conflicting row is deleted first, so the id
     * returned can differ from the old row's.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(leavePlan: LeavePlanEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(leavePlans: List<LeavePlanEntity>)

    @Query("DELETE FROM leavePlan")
    suspend fun deleteAllLeavePlan()

    @Query("UPDATE leavePlan SET remarks =:remarks WHERE id =:leavePlanId")
    suspend fun updateLeavePlanRemark(remarks: String, leavePlanId: Long)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLeavePlan(leavePlan: LeavePlanEntity)

    /**
     * leaveDate is compared as text, so date must be in exactly the stored format.
     */
    @Query("SELECT * FROM leavePlan WHERE leaveDate = :date and employeeId = :employeeId")
    fun getLeavePlansByDate(date: String, employeeId: Long): Flow<List<LeavePlanEntity>>

    @Query("SELECT * FROM leavePlan where id = :id")
    fun getLeavePlanById(id: Long): Flow<LeavePlanEntity>
}
