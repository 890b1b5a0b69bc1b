/*
 * Wraps the history DAO with no logic of its own. Reads are Flows scoped by visit id and, for
 * some, by date. Writes are suspend calls that insert, update, close open end times or delete
 * history rows.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.HistoryEntity
import com.torritia.parangphapros.data.source.local.room.HistoryDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalHistoryDataSource @Inject constructor(private val historyDao: HistoryDao) {

    fun getHistoryByDate(visitId: Long, date: String): Flow<List<HistoryEntity>> {
        return historyDao.getHistoryByDate(visitId, date)
    }

    fun getHistory(visitId: Long): Flow<List<HistoryEntity>> {
        return historyDao.getHistory(visitId)
    }

    fun getLatestHistory(visitId: Long, date: String): Flow<HistoryEntity?> {
        return historyDao.getLatestHistory(visitId, date)
    }

    suspend fun insert(history: HistoryEntity) {
        historyDao.insert(history)
    }

    suspend fun update(history: HistoryEntity) {
        historyDao.update(history)
    }

    suspend fun update(histories: List<HistoryEntity>) {
        historyDao.update(histories)
    }

    /**
     * Takes only an end time and no visit id, so this method does not limit which rows the DAO
     * touches.
     */
    suspend fun updateNullEndDate(endTime: String) {
        historyDao.updateNullEndVisitTime(endTime)
    }

    /**
     * Maps to a DAO call that covers both the current visit's history and rows with a null end
     * time for the given visit.
     */
    suspend fun deleteCurrentVisitedHistory(visitId: Long) {
        historyDao.deleteCurrentVisitHistoryAndNullEndTime(visitId)
    }

    /**
     * A separate DAO call from update(histories), though both take the same list type.
     */
    suspend fun updateVisitHistories(histories: List<HistoryEntity>) {
        historyDao.updateVisitHistories(histories)
    }

    suspend fun deleteAllHistories() {
        historyDao.deleteAllHistories()
    }

}
