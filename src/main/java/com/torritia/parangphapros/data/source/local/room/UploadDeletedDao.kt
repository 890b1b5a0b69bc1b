/*
 * Room DAO for deletions waiting to be sent, each tied to a visit or a leave, an employee and a
 * date. insert looks for a stored row for the same visit, or failing that the same leave, with the
 * same employee and date. When one is found, the new item takes its uuid and goes through update;
 * otherwise it is inserted. deleteUploadDifferentDate drops every row not on the given date.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torritia.parangphapros.data.source.local.entitiy.UploadDeletedEntity

@Dao
interface UploadDeletedDao {

    @Query("SELECT * FROM " + UploadDeletedEntity.TABLE_NAME + " WHERE " + UploadDeletedEntity.COL_EMPLOYEE_ID + "=:employeeId")
    fun getUploadDeletedItem(employeeId: Long): List<UploadDeletedEntity>

    @Query("SELECT * FROM " + UploadDeletedEntity.TABLE_NAME + " WHERE " + UploadDeletedEntity.COL_VISIT_ID+ "=:visitId"+collateByEmployeeIdEquals+" AND "+UploadDeletedEntity.COL_DATE+" =:date")
    fun getUploadDeletedItemByVisitId(visitId: Long, employeeId: Long, date: String): UploadDeletedEntity?

    @Query("SELECT * FROM " + UploadDeletedEntity.TABLE_NAME + " WHERE " + UploadDeletedEntity.COL_LEAVE_ID+ "=:leaveId"+collateByEmployeeIdEquals+" AND "+UploadDeletedEntity.COL_DATE+" =:date")
    fun getUploadDeletedItemByLeaveId(leaveId: Long, employeeId: Long, date: String): UploadDeletedEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(upload: UploadDeletedEntity){
        // Visit id is checked before leave id, and employeeId must be non-null when either is set.
        // With neither set, no lookup runs and the item is inserted.
        val data = if (upload.visitId != null) getUploadDeletedItemByVisitId(upload.visitId!!,upload.employeeId!!, upload.date)
        else if(upload.leaveId != null) getUploadDeletedItemByLeaveId(upload.leaveId!!,upload.employeeId!!, upload.date)
        else null

        if(data!=null){
            // The stored uuid is carried over to the new item before the update.
            upload.uuid = data.uuid
            update(upload)
        }else{
            insertEntity(upload)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntity(upload: UploadDeletedEntity)

    @Update
    suspend fun update(upload: UploadDeletedEntity)

    @Query("DELETE FROM " + UploadDeletedEntity.TABLE_NAME + " WHERE "+ UploadDeletedEntity.COL_DATE+" !=:date")
    suspend fun deleteUploadDifferentDate(date: String)

}
