/*
 * Keeps absence dates in the absentDate table. New remote data replaces the whole table in one
 * transaction, and single dates can then have their isDone flag set. Readers get the rows sorted
 * by date, either as a flow that emits again after each change or as a list read once.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torritia.parangphapros.data.source.local.entitiy.AbsentDateEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AbsentDateDao {
    /**
     * Delete and insert run in one transaction, so if the insert throws, the delete is rolled
     * back. Readers then see either the old set of dates or the new one, never an empty table.
     */
    @Transaction
    suspend fun insertFromRemote(list: List<AbsentDateEntity>) {
        deleteAllAbsentDate()
        insert(list)
    }

    /**
     * The IN list holds a single bound value here, so this matches exactly one date string.
     */
    @Query("UPDATE absentDate SET isDone = :isDone where date in (:date)")
    suspend fun updateAbsentDateIsDoneByDate(date: String, isDone: Boolean)


    @Query("SELECT * FROM absentDate ORDER BY date ASC")
    fun getAbsentDatesAsFlow(): Flow<List<AbsentDateEntity>>

    /**
     * This is not a suspend function, so the query blocks the calling thread until the rows are
     * read.
     */
    @Query("SELECT * FROM absentDate ORDER BY date ASC")
    fun getAbsentDates(): List<AbsentDateEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<AbsentDateEntity>)

    @Query("DELETE FROM absentDate")
    suspend fun deleteAllAbsentDate()
}
