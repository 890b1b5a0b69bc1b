/*
 * Fetches a visit by id for a given day and passes each loading result to the screen as LiveData,
 * by collecting the use case's flow into a buffered channel that visitItem reads.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.extension.toString

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class VisitLocationDetailViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase
) : ViewModel() {
    /**
     * Set once at construction, so it must be reassigned before getVisitById to query another day.
     */
    var date = DateUtils.currentDateTime.toString("yyyy-MM-dd")
    private val visitFlow = Channel<Resource<Visit>>(Channel.BUFFERED)
    val visitItem: LiveData<Resource<Visit>> = visitFlow.receiveAsFlow().asLiveData()


    /**
     * Each call launches its own collector into the same channel, so results from repeated calls
     * can interleave.
     */
    fun getVisitById(visitId: Long) {
        viewModelScope.launch {
            visitUseCase.getVisitById(visitId, date).collect {
                visitFlow.send(it)
            }
        }
    }
}
