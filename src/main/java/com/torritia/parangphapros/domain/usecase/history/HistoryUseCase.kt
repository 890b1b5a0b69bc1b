/*
 * Declares the visit history contract that HistoryInteractor fulfils. It pairs Flow-returning
 * reads with suspending writes for a visit's history.
 */
package com.torritia.parangphapros.domain.usecase.history

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.HistoryVisitDomain
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.Flow

interface HistoryUseCase {

    fun getLatestHistory(visitId: Long, date: String): Flow<Resource<History>>

    suspend fun getHistoryByDate(visitId: Long, date: String): Flow<Resource<List<History>>>

    suspend fun insert(history: History, visit: Visit)

    suspend fun update(history: History)

    suspend fun updateEndVisitTime(endTime: String)

    suspend fun deleteCurrentVisitHistory(visitId: Long)

    /**
     * The two dates are nullable, so implementations must accept calls that leave either or both
     * out as null.
     */
    suspend fun getAllVisitHistory(
        token: String,
        customerCode: String,
        startDate: String?,
        endDate: String?,
        page: Int,
        visitId: Long
    ): Flow<Resource<HistoryVisitDomain>>

}
