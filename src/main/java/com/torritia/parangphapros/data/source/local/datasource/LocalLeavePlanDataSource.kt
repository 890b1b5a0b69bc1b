/*
 * Wraps the leave-plan DAO: inserts, reads as Flows by date and employee or by id, updates and
 * clear-all. None of the methods adds logic of its own.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.LeavePlanEntity
import com.torritia.parangphapros.data.source.local.room.LeavePlanDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalLeavePlanDataSource @Inject constructor(private val leavePlanDao: LeavePlanDao) {

    /**
     * Returns the Long produced by the DAO insert, which lets callers refer to the new plan.
     */
    suspend fun insert(leavePlan: LeavePlanEntity): Long {
        return leavePlanDao.insert(leavePlan)
    }

    suspend fun insert(leaves: List<LeavePlanEntity>) {
        leavePlanDao.insert(leaves)
    }

    /**
     * Both the Flow element and the list are nullable, so a null emission is possible alongside an
     * empty list.
     */
    fun getLeavePlansByDate(date: String, employeeId: Long): Flow<List<LeavePlanEntity>?> {
        return leavePlanDao.getLeavePlansByDate(date, employeeId)
    }

    fun getLeavePlanById(id: Long): Flow<LeavePlanEntity?> {
        return leavePlanDao.getLeavePlanById(id)
    }

    suspend fun deleteAllLeavePlan() {
        leavePlanDao.deleteAllLeavePlan()
    }

    suspend fun update(leavePlan: LeavePlanEntity) {
        leavePlanDao.updateLeavePlan(leavePlan)
    }

    /**
     * Changes only the remarks of the plan with the given id, not the whole entity.
     */
    suspend fun updateLeavePlanRemark(remarks: String, leavePlanId: Long) {
        leavePlanDao.updateLeavePlanRemark(remarks, leavePlanId)
    }

}
