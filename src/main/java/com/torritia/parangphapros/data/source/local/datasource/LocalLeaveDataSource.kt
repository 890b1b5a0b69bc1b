/*
 * Exposes stored leaves through the leave DAO in two ways: a reactive Flow and direct list reads
 * that are not suspend functions. Bulk insert and delete-all are suspend calls.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.LeaveEntity
import com.torritia.parangphapros.data.source.local.room.LeaveDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalLeaveDataSource @Inject constructor(private val leaveDao: LeaveDao) {

    suspend fun insert(leaves: List<LeaveEntity>) {
        leaveDao.insert(leaves)
    }

    fun getLeavesReactive(): Flow<List<LeaveEntity>> {
        return leaveDao.getLeavesReactive()
    }

    /**
     * Returns a list directly, so the DAO query runs on the caller's thread, unlike
     * getLeavesReactive.
     */
    fun getLeaves(): List<LeaveEntity> {
        return leaveDao.getLeaves()
    }

    /**
     * The category string is passed through unchanged as the filter value.
     */
    fun getLeavesByCategory(category: String): List<LeaveEntity> {
        return leaveDao.getLeavesByCategory(category)
    }

    suspend fun deleteAllLeaves() {
        leaveDao.deleteAllLeave()
    }

}
