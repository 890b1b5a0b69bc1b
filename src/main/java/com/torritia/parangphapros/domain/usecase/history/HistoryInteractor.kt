/*
 * Gives callers visit history operations through HistoryUseCase by handing each one to the
 * injected IHistoryRepository, with no change to arguments or results. Reads come back as Flows of
 * Resource values, and writes are suspending calls.
 */
package com.torritia.parangphapros.domain.usecase.history

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.HistoryVisitDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.repository.IHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HistoryInteractor @Inject constructor(
    private val historyRepository: IHistoryRepository
) : HistoryUseCase {

    override suspend fun getHistoryByDate(visitId: Long, date: String): Flow<Resource<List<History>>> {
        return historyRepository.getHistoryByDate(visitId, date)
    }

    /**
     * This is not suspend, unlike getHistoryByDate, so the flow can be created outside a
     * coroutine. Only collecting it needs one.
     */
    override fun getLatestHistory(visitId: Long, date: String): Flow<Resource<History>> {
        return historyRepository.getLatestHistory(visitId, date)
    }

    override suspend fun insert(history: History, visit: Visit) = historyRepository.insert(history, visit)

    override suspend fun update(history: History) =
        historyRepository.update(history)

    /**
     * Only the end time is passed. Which history record gets it is decided by the repository,
     * since no id is given here.
     */
    override suspend fun updateEndVisitTime(endTime: String) =
        historyRepository.updateEndVisitTime(endTime)

    /**
     * This calls the repository method named deleteCurrentVisitedHistory, so the name differs
     * between the two layers.
     */
    override suspend fun deleteCurrentVisitHistory(visitId: Long) =
        historyRepository.deleteCurrentVisitedHistory(visitId)

    override suspend fun getAllVisitHistory(
        token: String,
        customerCode: String,
        startDate: String?,
        endDate: String?,
        page: Int,
        visitId: Long
    ): Flow<Resource<HistoryVisitDomain>> {
        // A null startDate or endDate is passed on as null, and page goes through unchecked.
        return historyRepository.getAllVisitHistory(token, customerCode, startDate, endDate, page, visitId)
    }
}
