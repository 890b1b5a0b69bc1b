/*
 * Supplies holiday data as flows. The holiday list is fetched with the current time converted to
 * the device zone. The off-day check combines the repository's entries for one date with a boolean
 * flag from the app's preferences store.
 */
package com.torritia.parangphapros.domain.usecase.holiday

import android.content.Context
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.HolidayDateDomain
import com.torritia.parangphapros.domain.repository.IHolidayRepository
import com.torritia.parangphapros.extension.datastore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

class HolidayInteractor @Inject constructor(
    private val holidayRepository: IHolidayRepository,
    @ApplicationContext private val context: Context
) : HolidayUseCase {

    override suspend fun getHolidaysDate(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<HolidayDateDomain>>> {
        // Keeps the same instant but shifts it to the system default zone, so the repository
        // receives the device's local date and time.
        val time = DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
        return holidayRepository.getHolidaysDate(token, isForceRefresh, time)
    }

    // The day is off when it has holiday entries or the stored off-day flag is set.
    override suspend fun isHoliday(time: ZonedDateTime): Flow<Boolean> = holidayRepository.getHolidayDate(time).transformLatest {
        val isOff = it.isNotEmpty()
        // With transformLatest, a new holiday list cancels the previous preference collection.
        // Each later preference change emits a new value. A missing flag counts as false, and it
        // is ORed with isOff.
        emitAll(context.datastore.data.transform { pref ->
            emit(
                pref[DataStoreUtils.IS_OFF_DAY_KEY]?.toBoolean() ?: false || isOff
            )
        })
    }

}
