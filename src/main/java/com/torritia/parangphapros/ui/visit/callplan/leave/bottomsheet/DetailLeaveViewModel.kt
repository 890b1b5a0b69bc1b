/*
 * Loads one leave plan by id and saves edits to it. getLeaveById collects the use case's flow on
 * an IO coroutine and sends each plan into a channel that the leave LiveData reads from. Updates
 * go straight to the use case, optionally with a retry-upload record.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DetailLeaveViewModel @Inject constructor(
    private val leavePlanUseCase: LeavePlanUseCase,
) : ViewModel() {

    /**
     * A default Channel is rendezvous, so send suspends until the LiveData side receives. That
     * only happens while leave has an active observer, and each value is delivered once.
     */
    internal val _leave = Channel<LeavePlanDomain>()
    val leave : LiveData<LeavePlanDomain> = _leave.receiveAsFlow().asLiveData()

    /**
     * Defaults to 0 until leaveId is set, so getLeaveById must come after it to load the
     * intended plan.
     */
    var leaveId : Long = 0L

    var isTomorrowVisit = false

    /**
     * Each call launches its own collector, and all of them feed the same channel.
     */
    fun getLeaveById() {
        viewModelScope.launch(Dispatchers.IO) {
            leavePlanUseCase.getLeavePlanById(leaveId).collect{
                _leave.send(it)
            }
        }
    }

    /**
     * uploadLeave defaults to null, so callers with no retry record pass only the plan.
     */
    suspend fun updateLeave(leavePlan: LeavePlanDomain, uploadLeave : RetryUploadLeaveDomain? = null){
        leavePlanUseCase.updateLeavePlan(leavePlan, uploadLeave)
    }
}
