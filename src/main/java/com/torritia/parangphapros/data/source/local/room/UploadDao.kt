/*
 * Room DAO for the upload queue, where each UploadEntity belongs to an employee and a date, mostly
 * for a customer visit or a leave. The insert default method merges a new item with a pending row
 * (no server URL) for the same customer or leave, employee and date. It carries over the uuid, an
 * in-progress status and the visit identity, then swaps the old row for the new one. Other helpers
 * read the queue state per visit or date, reset interrupted uploads and move a leave to its server
 * id.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.UploadEntity
import kotlinx.coroutines.flow.Flow

/**
 * Query tail that keeps only the rows of the employee bound to the employeeId parameter.
 */
const val collateByEmployeeIdEquals = " AND employeeId = :employeeId"

@Dao
interface UploadDao {

    /**
     * Emits again whenever Room sees the upload table change, and returns all of the employee's
     * rows.
     */
    @Query("SELECT * FROM " + UploadEntity.TABLE_NAME + " WHERE " + UploadEntity.COL_EMPLOYEE_ID + "=:employeeId")
    fun getUploadItem(employeeId: Long): Flow<List<UploadEntity>>

    @Query("SELECT * FROM " + UploadEntity.TABLE_NAME + " WHERE " + UploadEntity.COL_VISIT_ID+ "=:visitId")
    fun getUploadByVisitId(visitId: Long): List<UploadEntity>

    /**
     * Matches the leave id column and returns null when no row has that value.
     */
    @Query("SELECT * FROM " + UploadEntity.TABLE_NAME + " WHERE " + UploadEntity.COL_LEAVE_ID+ "=:serverId")
    fun getUploadByLeaveServerId(serverId: Long): UploadEntity?

    @Query("SELECT * FROM " + UploadEntity.TABLE_NAME + " WHERE(" + UploadEntity.COL_CUSTOMER_ID+ "=:customerCode AND " + UploadEntity.COL_DATE+" =:date AND " + UploadEntity.COL_EMPLOYEE_ID + "=:employeeId AND ${UploadEntity.COL_SERVER_URL} IS NULL)")
    fun getUploadItemByCustomerId(customerCode: String, employeeId: Long, date: String): List<UploadEntity>

    /**
     * Only rows without a server URL count as pending, the same way as in
     * getUploadItemByCustomerId.
     */
    @Query("SELECT * FROM " + UploadEntity.TABLE_NAME + " WHERE(" + UploadEntity.COL_LEAVE_ID+ "=:leaveId AND " + UploadEntity.COL_DATE+" =:date AND " + UploadEntity.COL_EMPLOYEE_ID + "=:employeeId AND ${UploadEntity.COL_SERVER_URL} IS NULL)")
    fun getUploadItemByLeaveId(leaveId: Long, employeeId: Long, date: String): List<UploadEntity>

    /**
     * A customer code wins over a leave id when both are set. In either case employeeId must be
     * non-null, or the !! throws.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert( upload: UploadEntity,isNewQueue:Boolean) {
        if(upload.customerCode!=null||upload.leaveId!=null) {
            val data = if(upload.customerCode!=null) getUploadItemByCustomerId(upload.customerCode!!,upload.employeeId!!, upload.date)
            else getUploadItemByLeaveId(upload.leaveId!!,upload.employeeId!!, upload.date)

            if (data.isNotEmpty()) {
                // A re-queue keeps the stored uuid, while a new queue entry keeps its own uuid.
                if(!isNewQueue) upload.uuid = data[0].uuid


                // A re-queue doesn't put an item back to waiting: a stored 'uploading' status
                // stays 'uploading'.
                if(data[0].statusUpload=="uploading" && upload.statusUpload =="waiting"){
                    upload.statusUpload = data[0].statusUpload
                }

                if (data[0].date == upload.date) {
                    // The new item takes the stored visit id, employee and customer code, so it
                    // stays tied to the same visit.
                    if (data[0].visitId != null) {
                        upload.visitId = data[0].visitId
                        upload.employeeId = data[0].employeeId
                        upload.customerCode = data[0].customerCode
                    }
                    // The old row is deleted before the insert, so only the new item remains even
                    // when its uuid differs from the stored one.
                    deleteUploadItem(data[0])
                }
                insertUploadItem(upload)
            } else{
                insertUploadItem(upload)
            }
        }else{
            // Items with neither customer code nor leave id skip the merge and are inserted as
            // given.
            insertUploadItem(upload)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUploadItem(upload: UploadEntity)

    @Delete
    fun deleteUploadItem(upload: UploadEntity)

    /**
     * Removes only rows of the date whose synchronized column is true.
     */
    @Query("DELETE FROM " + UploadEntity.TABLE_NAME + " WHERE "+ UploadEntity.COL_SYNCHRONIZED + " AND " + UploadEntity.COL_DATE + " =:date")
    fun deleteUploadedSynchronizedItemByDate(date: String)

    /**
     * Appends collateByEmployeeIdEquals to the date filter.
     */
    @Query("SELECT * FROM " + UploadEntity.TABLE_NAME + " WHERE "+ UploadEntity.COL_DATE+" =:date AND "+UploadEntity.COL_EMPLOYEE_ID+collateByEmployeeIdEquals)
    fun getUploadByDate(date: String, employeeId: Long): List<UploadEntity>

    /**
     * A visit with no queue rows counts as synchronized. Otherwise only the first row's flag is
     * checked.
     */
    suspend fun isVisitSynchronized(visitId: Long): Boolean {
        val data = getUploadByVisitId(visitId)
        return if(data.isEmpty()) true
        else data[0].isSynchronize
    }

    /**
     * Keeps the dates, in input order, for which the employee has no queue rows. For example, with
     * dates A and B where only A has rows, the result is [B].
     */
    suspend fun getDateNoUploadItem(dates: List<String>, employeeId: Long): List<String> {
        val data = mutableListOf<String>()
        dates.forEach {
            if(getUploadByDate(it,employeeId).isEmpty()) data.add(it)
        }
        return data
    }

    @Query("DELETE FROM " + UploadEntity.TABLE_NAME + " WHERE "+ UploadEntity.COL_CUSTOMER_ID+ "=:customerCode")
    fun deleteUploadItemByCustomerCode(customerCode: String)

    @Query("DELETE FROM " + UploadEntity.TABLE_NAME + " WHERE "+ UploadEntity.COL_LEAVE_ID+ "=:leaveId AND " + UploadEntity.COL_DATE+" =:date")
    suspend fun deleteUploadItemByLeave(leaveId: Long, date: String)

    @Query("DELETE FROM " + UploadEntity.TABLE_NAME + " WHERE "+ UploadEntity.COL_CUSTOMER_ID+ "=:customerCode AND " + UploadEntity.COL_DATE+" =:date AND ${UploadEntity.COL_VISIT_ID}=:visitId")
    suspend fun deleteUploadItemByCustomerAndVisit(visitId: Long,customerCode: String, date: String)



    /**
     * Resets every 'uploading' row, for any employee, to 'waiting' with the given error message.
     */
    @Query("UPDATE  ${UploadEntity.TABLE_NAME} SET ${UploadEntity.COL_STATUS_UPLOAD} ='waiting', ${UploadEntity.COL_ERROR_MSG} =:errorMsg WHERE ${UploadEntity.COL_STATUS_UPLOAD} = 'uploading'")
    suspend fun updateFailedUpload(errorMsg: String)

    /**
     * Finds the row by its local leave id, then deletes it and re-inserts it with the server leave
     * id instead of updating it in place. When no row matches, nothing happens.
     */
    suspend fun updateUploadLeave(leaveId: Long, leaveServerId: Long){
        val leave = getUploadByLeaveServerId(leaveId)
        if(leave!=null){
            deleteUploadItem(leave)
            leave.leaveId = leaveServerId
            insertUploadItem(leave)
        }
    }

}
