/*
 * Stores holiday dates one at a time or in bulk, clears them all, and exposes a Flow query by date
 * string, all through the holiday DAO.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.HolidayDateEntity
import com.torritia.parangphapros.data.source.local.room.HolidayDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalHolidayDataSource @Inject constructor(private val holidayDao: HolidayDao) {

    suspend fun insert(holiday: HolidayDateEntity) {
        holidayDao.insert(holiday)
    }

    suspend fun insert(holidays: List<HolidayDateEntity>) {
        holidayDao.insert(holidays)
    }

    suspend fun deleteAllHolidays() {
        holidayDao.deleteAllHolidaysDate()
    }

    /**
     * The date string goes to the DAO unparsed, so its format must match what the stored rows
     * hold.
     */
    fun getHolidaysDate(date: String): Flow<List<HolidayDateEntity>> {
        return holidayDao.getHolidaysDate(date)
    }

}
