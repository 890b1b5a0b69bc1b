/*
 * Holds the state for choosing an absence leave and turns that choice into a leave plan. getLeaves
 * loads the leaves off the main thread, wraps each one with a flag that marks the current choice
 * and points selectedLeave at the fresh wrapper. createLeavePlan builds an in-progress plan from
 * that choice, and insertLeavePlan stores it. checkShouldClearSelectedLeave drops the choice when
 * a different date is picked.
 */
package com.torritia.parangphapros.ui.absent

import android.location.Location
import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.AbsentDateDomain
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.domain.usecase.leave.LeaveUseCase
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AbsentLeaveViewModel @Inject constructor(
    private val leaveUseCase: LeaveUseCase,
    private val leavePlanUseCase: LeavePlanUseCase
) : ViewModel() {

    var keyword: String = ""

    var currDate: String? = null

    var selectedLeave: LeaveAbsentData? = null

    suspend fun getLeaves(): List<LeaveAbsentData> {
        return withContext(Dispatchers.IO) {
            leaveUseCase.getLeaves().map {
                // Items are matched by id, not by identity. For example, a previous choice with
                // leave id 3 marks the new item with id 3 and swaps selectedLeave to that wrapper.
                // If nothing matches, selectedLeave keeps its old value.
                val data = LeaveAbsentData(it, selectedLeave?.leave?.id == it.id)
                if (data.isSelected) {
                    selectedLeave = data
                }
                data
            }
        }
    }

    fun createLeavePlan(
        date: String, user: UserDomain,
        currLocation: Location?
    ): LeavePlanDomain? {
        // This returns null when nothing is chosen or the chosen item has no leave.
        val leave = selectedLeave?.leave ?: return null
        return with(leave) {
            val leavePlan = LeavePlanDomain(
                id,
                user.employeeId,
                date,
                name,
                category,
                null,
                "NOT_DONE",
                false,
                "EXTRA_LEAVE"
            )
            // The constructor's status of "NOT_DONE" is replaced at once with "IN_PROGRESS" and a
            // start time of now. The check-in coordinates are null when no location is given.
            leavePlan.also {
                it.status = "IN_PROGRESS"
                it.checkInLat = currLocation?.latitude
                it.checkInLon = currLocation?.longitude
                it.startLeaveTime = DateUtils.getCurrentDateTimeAsString()
                it.endLeaveTime = null
                it.isSynchronize = false
            }
        }
    }

    suspend fun insertLeavePlan(leavePlan: LeavePlanDomain): Long {
        return withContext(Dispatchers.IO) {
            leavePlanUseCase.insertLeavePlan(leavePlan)
        }
    }

    fun checkShouldClearSelectedLeave(absentDate: AbsentDateDomain) {
        // While currDate is unset, the choice is always kept. This method never updates currDate
        // itself, so the caller must set it.
        if (currDate.isNullOrEmpty()) return
        if (currDate != absentDate.date) {
            selectedLeave = null
        }
    }
}
