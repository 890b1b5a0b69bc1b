package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torritia.parangphapros.data.source.local.entitiy.HistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: HistoryEntity)

    @Query("SELECT * FROM history WHERE visitId = :visitId ORDER BY startVisitTime DESC")
    fun getHistory(visitId: Long): Flow<List<HistoryEntity>>

    @Query("SELECT * FROM history WHERE visitId = :visitId AND date(startVisitTime) = :date ORDER BY startVisitTime DESC")
    fun getHistoryByDate(visitId: Long, date: String): Flow<List<HistoryEntity>>

    /**
     * Only entries dated on or after the given date are considered, and the newest by start time
     * wins; the flow emits null if none match.
     */
    @Query("SELECT * FROM history WHERE visitId = :visitId and startVisitTime >= :date ORDER BY startVisitTime DESC LIMIT 1")
    fun getLatestHistory(visitId: Long, date: String): Flow<HistoryEntity?>

    @Update
    suspend fun update(history: HistoryEntity)

    @Update
    suspend fun update(histories: List<HistoryEntity>)

    @Query("DELETE FROM history")
    suspend fun deleteAllHistories()

    @Query("DELETE FROM history WHERE visitId = :visitId")
    suspend fun deleteCurrentVisitedHistory(visitId: Long)

    /**
     * Only deletes the history rows; it does not touch visit endTime.
     */
    @Transaction
    suspend fun deleteCurrentVisitHistoryAndNullEndTime(visitId: Long) {
        deleteCurrentVisitedHistory(visitId)
    }

    @Update
    suspend fun updateVisitHistories(histories: List<HistoryEntity>)

    /**
     * Closes every history entry that has no end time yet, on all visits, using the same endTime
     * for each.
     */
    @Transaction
    @Query(
        "UPDATE history SET endVisitTime = :endTime WHERE endVisitTime is null",
    )
    suspend fun updateNullEndVisitTime(endTime: String)
}
