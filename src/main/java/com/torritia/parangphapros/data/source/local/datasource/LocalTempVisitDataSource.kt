/*
 * Keeps a temporary record for each visit through one DAO. The record is read and deleted by visit
 * id and inserted as a whole entity from a coroutine.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.TempVisitEntity
import com.torritia.parangphapros.data.source.local.room.TempVisitDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalTempVisitDataSource @Inject constructor(
    private val tempVisitDao: TempVisitDao
) {

    fun getTempVisitByVisitId(visitId: Long) = tempVisitDao.getTempVisitByVisitId(visitId)

    suspend fun insert(tempVisit: TempVisitEntity) {
        tempVisitDao.insert(tempVisit)
    }

    /**
     * Deletes by visit id rather than by entity, so no row needs loading first.
     */
    suspend fun delete(visitId: Long) {
        tempVisitDao.delete(visitId)
    }
}
