/*
 * Builds a HolidayInteractor over an in-memory Room database and a HolidayApi whose methods throw,
 * so holiday data can only come from local rows or the off-day flag in the app's DataStore.
 * isHoliday evaluates one day of the test month at 09:00 in the system zone and takes the first
 * emission of the interactor's flow. close removes the off-day flag and closes the database after
 * each test, so the flag does not carry into later tests.
 */
package com.torritia.parangphapros.domain.usecase.holiday

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import com.torritia.parangphapros.data.repository.HolidayRepository
import com.torritia.parangphapros.data.source.local.datasource.LocalHolidayDataSource
import com.torritia.parangphapros.data.source.local.entitiy.HolidayDateEntity
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase
import com.torritia.parangphapros.data.source.remote.datasource.RemoteHolidayDataSource
import com.torritia.parangphapros.data.source.remote.network.HolidayApi
import com.torritia.parangphapros.data.source.remote.response.HolidayResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.extension.datastore
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** A day is off when a stored holiday covers it, first and last day included, or when the off-day flag is set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HolidayInteractorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, PhaprosRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * Both calls throw instead of answering, so no holiday can be learned from the network here.
     */
    private val offline = object : HolidayApi {
        override suspend fun getHolidaysDateInRange(token: String, dateEnd: String, dateStart: String, page: Int, size: Int):
            Response<List<HolidayResponse>> = error("not called")

        override suspend fun getHolidaysDateOutRange(token: String, dateEnd: String, dateStart: String, page: Int, size: Int):
            Response<List<HolidayResponse>> = error("not called")
    }
    private val interactor = HolidayInteractor(
        HolidayRepository(RemoteHolidayDataSource(context, offline), LocalHolidayDataSource(database.holidayDao()), AppExecutors()),
        context,
    )

    @After
    fun close() = runBlocking {
        context.datastore.edit { it.remove(DataStoreUtils.IS_OFF_DAY_KEY) }
        database.close()
    }

    private fun isHoliday(day: Int) = runBlocking {
        // first() takes a single value, so the interactor's flow must emit at least once for every
        // day asked.
        interactor.isHoliday(ZonedDateTime.of(2026, 12, day, 9, 0, 0, 0, ZoneId.systemDefault())).first()
    }

    @Test
    fun aDayIsOffFromTheHolidayTableOrTheOffDayFlag() = runBlocking {
        // The stored holiday runs from day 24 to day 26 of the test month.
        database.holidayDao().insert(HolidayDateEntity(1, dateEnd = "2026-12-26", dateStart = "2026-12-24", name = "Natal"))

        // Days 23 through 27 map to false, true, true, true, false: both boundary days count as
        // off, and the days on either side do not.
        assertEquals(listOf(false, true, true, true, false), (23..27).map { isHoliday(it) })

        context.datastore.edit { it[DataStoreUtils.IS_OFF_DAY_KEY] = "true" }
        // The flag is stored as the string true. Once it is set, days 23 and 27, which lie outside
        // the holiday row, also report off.
        assertEquals(listOf(true, true), listOf(23, 27).map { isHoliday(it) })
    }
}
