/*
 * Holiday lookups, fetched with a token or read for one date.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.HolidayDateDomain
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow

interface IHolidayRepository {
    /**
     * Because the defaulted isForceRefresh comes before time, callers that omit it must pass time
     * as a named argument.
     */
    suspend fun getHolidaysDate(
        token: String,
        isForceRefresh: Boolean = false,
        time: ZonedDateTime
    ): Flow<Resource<List<HolidayDateDomain>>>

    suspend fun getHolidayDate(date: ZonedDateTime): Flow<List<HolidayDateDomain>>
}
