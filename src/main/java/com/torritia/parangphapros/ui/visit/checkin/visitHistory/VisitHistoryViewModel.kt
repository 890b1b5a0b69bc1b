/*
 * Exposes visit history to the UI by forwarding the token, customer code, page and visit id to the
 * injected HistoryUseCase and returning its Flow unchanged. Separately, a buffered channel is
 * turned into the histories LiveData.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.HistoryVisitDomain
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class VisitHistoryViewModel
@Inject
constructor(
    private val historyUseCase: HistoryUseCase
) : ViewModel() {

    private val historyFlow: Channel<Resource<List<History>?>> = Channel(Channel.BUFFERED)
    // receiveAsFlow hands each Resource sent into the channel to one collector only, and
    // asLiveData collects only while the LiveData is observed.
    val histories: LiveData<Resource<List<History>?>> = historyFlow.receiveAsFlow().asLiveData()

    suspend fun getAllVisitHistory(token: String, customerCode: String, page: Int, visitId: Long): Flow<Resource<HistoryVisitDomain>> =
        historyUseCase.getAllVisitHistory(
            token,
            customerCode,
            null,
            null,
            page,
            visitId
        )

}
