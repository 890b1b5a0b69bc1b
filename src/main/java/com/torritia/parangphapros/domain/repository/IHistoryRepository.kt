/*
 * Visit history operations: inserting a History together with its Visit, updating it, reading by
 * visit and date, paging remote history for a customer, and clearing the current visit's history.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.HistoryVisitDomain
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.Flow

interface IHistoryRepository {
    suspend fun insert(history: History, visit: Visit)

    suspend fun update(history: History)

    fun getHistoryByDate(visitId: Long, date: String): Flow<Resource<List<History>>>

    /**
     * startDate and endDate are nullable; page selects which page of results is requested.
     */
    suspend fun getAllVisitHistory(
        token: String,
        customerCode: String,
        startDate: String?,
        endDate: String?,
        page: Int,
        visitId: Long
    ): Flow<Resource<HistoryVisitDomain>>

    fun getLatestHistory(visitId: Long, date: String): Flow<Resource<History>>

    suspend fun deleteCurrentVisitedHistory(visitId: Long)

    suspend fun updateEndVisitTime(endTime: String)
}
