package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.HolidayDateEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HolidayDao {
    /**
     * REPLACE overwrites an existing holiday that has the same primary key rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(holidaysDate: List<HolidayDateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(holidayDate: HolidayDateEntity)

    /**
     * The holidays whose range, dateStart to dateEnd inclusive, holds the date. The dates compare
     * as text, so the date must use the same yyyy-MM-dd format as the stored rows.
     */
    @Query("SELECT * FROM holidayDate WHERE :date BETWEEN dateStart AND dateEnd")
    fun getHolidaysDate(date: String): Flow<List<HolidayDateEntity>>

    @Query("DELETE FROM holidayDate")
    suspend fun deleteAllHolidaysDate()
}
