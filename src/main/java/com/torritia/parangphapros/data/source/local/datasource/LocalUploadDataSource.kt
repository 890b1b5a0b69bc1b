/*
 * Fronts the upload queue DAO. Callers enqueue entities, look rows up by employee, customer code,
 * visit or leave, mark failures and prune rows by date. The lookups by customer code or leave also
 * take an employee id and a date string, so their results are narrowed by employee and date too.
 * Each method makes one DAO call and adds nothing.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.UploadEntity
import com.torritia.parangphapros.data.source.local.room.UploadDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalUploadDataSource @Inject constructor(
    private val uploadDao: UploadDao
) {

    /**
     * isNewQueue is forwarded untouched, and the DAO decides what it changes about the insert.
     */
    suspend fun insert(upload: UploadEntity, isNewQueue: Boolean) {
        uploadDao.insert(upload, isNewQueue)
    }

    fun deleteUploadItemByCustomerCode(customerCode: String) {
        uploadDao.deleteUploadItemByCustomerCode(customerCode)
    }

    fun deleteUploadItem(upload: UploadEntity) {
        uploadDao.deleteUploadItem(upload)
    }

    fun getUploadItem(employeeId: Long) = uploadDao.getUploadItem(employeeId)

    /**
     * customerCode goes to the DAO's getUploadItemByCustomerId as its first argument, followed by
     * the employee id and the date.
     */
    fun getUploadByCustomerCode(customerCode: String, employeeId: Long, date: String) =
        uploadDao.getUploadItemByCustomerId(customerCode, employeeId, date)

    fun getUploadItemByLeaveId(leaveId: Long, employeeId: Long, date: String) =
        uploadDao.getUploadItemByLeaveId(leaveId, employeeId, date)

    fun getUploadByVisitId(visitId: Long) = uploadDao.getUploadByVisitId(visitId)

    /**
     * The queue row of the leave plan with this local id, if any.
     */
    fun getUploadByLeaveId(leaveId: Long) = uploadDao.getUploadByLeaveServerId(leaveId)

    /**
     * Takes only an error message and no id, so the DAO query alone decides which rows are marked.
     */
    suspend fun updateFailedUpload(errorMsg: String) {
        uploadDao.updateFailedUpload(errorMsg)
    }

    fun deleteUploadedSynchronizedItemByDate(date: String) {
        uploadDao.deleteUploadedSynchronizedItemByDate(date)
    }

    suspend fun isVisitSynchronized(visitId: Long) = uploadDao.isVisitSynchronized(visitId)

    /**
     * Hands the DAO the leave id and then leaveServerId, in that order.
     */
    suspend fun updateUploadLeave(leaveId: Long, leaveServerId: Long) {
        uploadDao.updateUploadLeave(leaveId, leaveServerId)
    }

    /**
     * The argument order changes here: visitId comes first, then customerCode, then date, all
     * forwarded to deleteUploadItemByCustomerAndVisit.
     */
    suspend fun deleteUploadItemByByCustomerAndVisit(visitId: Long, customerCode: String, date: String) {
        uploadDao.deleteUploadItemByCustomerAndVisit(visitId, customerCode, date)
    }

    suspend fun deleteUploadItemByByLeave(leaveId: Long, date: String) {
        uploadDao.deleteUploadItemByLeave(leaveId, date)
    }

}
