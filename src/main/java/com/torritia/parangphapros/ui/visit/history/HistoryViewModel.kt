package com.torritia.parangphapros.ui.visit.history

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.extension.toString
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HistoryViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase
) : ViewModel() {
    val listVisit = ArrayList<Visit>()

    /**
     * Query date for the visit list; only the calendar day is sent, formatted as yyyy-MM-dd, e.g.
     * 2024-03-07, so the time part is ignored.
     */
    var date: ZonedDateTime = DateUtils.getCurrentDateTime()

    /**
     * Requests that one day in history mode, fetching it from the server; for today the local
     * visits are used while there are any.
     */
    suspend fun getVisitList(token: String, employeeId: Long): Flow<Resource<List<Visit>>> =
        visitUseCase.getVisitList(
            token = token,
            employeeId = employeeId,
            visitDate = date.toString("yyyy-MM-dd"),
            isForceRefresh = true,
            isHistory = true
        )
}
