/*
 * Keeps a leave plan for the result screen and hands plan updates to LeavePlanUseCase through a
 * suspending call.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave.result

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import javax.inject.Inject

class LeaveResultViewModel @Inject constructor(
    private val leavePlanUseCase: LeavePlanUseCase
) : ViewModel() {

    /**
     * Null until a caller assigns it, because nothing in this class loads it.
     */
    var leave : LeavePlanDomain? = null

    suspend fun updateLeave(leavePlan: LeavePlanDomain){ leavePlanUseCase.updateLeavePlan(leavePlan) }
}
