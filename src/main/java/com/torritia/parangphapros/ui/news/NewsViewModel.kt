/*
 * Loads active broadcasts for the current date and exposes them as LiveData. Results from the use
 * case are sent into a buffered channel on the IO dispatcher, and the channel is read as a flow
 * that is converted to LiveData.
 */
package com.torritia.parangphapros.ui.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.BroadcastDomain
import com.torritia.parangphapros.domain.usecase.broadcast.BroadcastUseCase
import com.torritia.parangphapros.extension.toString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class NewsViewModel @Inject constructor(
    private val broadcastUseCase: BroadcastUseCase
) : ViewModel() {

    /**
     * With a buffer, send suspends only when the buffer is full, and receiveAsFlow hands each
     * element to just one collector.
     */
    private val _broadcast = Channel<Resource<List<BroadcastDomain>>>(Channel.BUFFERED)
    val broadcast = _broadcast.receiveAsFlow().asLiveData()
    fun getBroadcast() {
        val currentDate = DateUtils.getCurrentDateTime()
        viewModelScope.launch(Dispatchers.IO) {
            broadcastUseCase.getActiveBroadcast(currentDate.toString("yyyy-MM-dd")).collect {
                _broadcast.send(it)
            }
        }
    }

}
