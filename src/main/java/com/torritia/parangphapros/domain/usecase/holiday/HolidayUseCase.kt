/*
 * Contract for holiday queries. It fetches holiday dates by token, with isForceRefresh defaulting
 * to false, and gives a flow saying whether a given time's day is off.
 */
package com.torritia.parangphapros.domain.usecase.holiday

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.HolidayDateDomain
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow

interface HolidayUseCase {

    suspend fun getHolidaysDate(token: String, isForceRefresh: Boolean = false): Flow<Resource<List<HolidayDateDomain>>>

    suspend fun isHoliday(time: ZonedDateTime): Flow<Boolean>

}
