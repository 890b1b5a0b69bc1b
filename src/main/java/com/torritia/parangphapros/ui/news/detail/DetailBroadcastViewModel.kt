/*
 * Hilt-provided view model for the broadcast detail screen that hands the broadcast lookup
 * straight to the injected BroadcastUseCase.
 */
package com.torritia.parangphapros.ui.news.detail

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.BroadcastDomain
import com.torritia.parangphapros.domain.usecase.broadcast.BroadcastUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class DetailBroadcastViewModel @Inject constructor(
    private val broadcastUseCase: BroadcastUseCase
) : ViewModel() {

    /**
     * Returns the use case's flow unchanged, and the fragment collects it.
     */
    suspend fun getBroadcastById(id: Long): Flow<Resource<BroadcastDomain>> {
        return broadcastUseCase.getBroadcastById(id)
    }
}
