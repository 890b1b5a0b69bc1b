/*
 * Loads the leave types a user may pick when adding an extra leave to a call plan, and keeps the
 * screen's selected date and list position. getLeaves reads the user, picks either non-event
 * leaves or all leaves depending on whether the user can visit events, filters them, and emits
 * them on leaves. While doing so it records the user and the event flag, so getUser and
 * canVisitEvent only hold real values once that flow has produced a non-null user.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.domain.model.LeaveDomain
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.domain.usecase.leave.LeaveUseCase
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ExtraLeaveViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val leaveUseCase: LeaveUseCase,
    private val leavePlanUseCase: LeavePlanUseCase,
): ViewModel(){

    /**
     * With a replay of one, a collector that subscribes late, such as after a configuration
     * change, still receives the latest filtered list.
     */
    private val _leaves = MutableSharedFlow<List<LeaveDomain>>(1)
    val leaves: SharedFlow<List<LeaveDomain>> = _leaves.asSharedFlow()

    fun getLeaves() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission of the user flow recomputes the list, and the mapping step also stores
            // the user and the event flag as side effects.
            userUseCase.getUser("").map {
                val user = it.data
                val leaves = if (user == null) {
                    emptyList()
                } else {
                    currUser = user
                    // Users who cannot visit events get only the "NONEVENT" category, and everyone
                    // else gets every leave.
                    if (!user.canVisitEvent()) {
                        canVisitEvent = false
                        leaveUseCase.getLeavesByCategory("NONEVENT")
                    } else {
                        canVisitEvent = true
                        leaveUseCase.getLeaves()
                    }
                }

                Pair(user, leaves)
            }.collect{ (user, lvs) ->
                _leaves.emit(
                    lvs.filter { res ->
                        !res.offDay && res.isUserMatchLeaveConversion(user?.position)
                    }
                )
            }
        }
    }

    /**
     * Stays null until getLeaves has received a non-null user.
     */
    private var currUser: UserDomain? = null
    private var canVisitEvent = false
    private var date: ZonedDateTime? = null

    private var selectedLeavePosition: Int? = null

    fun setDate(date: ZonedDateTime?){
        this.date = date
    }

    fun getDate(): ZonedDateTime? {
        return date
    }

    fun getSelectedLeavePosition(): Int?{
        return selectedLeavePosition
    }

    fun setSelectedLeavePosition(selectedLeavePosition: Int?){
        this.selectedLeavePosition = selectedLeavePosition
    }

    fun canVisitEvent(): Boolean {
        return canVisitEvent
    }

    fun getUser(): UserDomain? = currUser

    /**
     * This is a suspend function, so it must be called from a coroutine, and it returns the Long
     * that the use case produces.
     */
    suspend fun insertLeavePlan(leavePlanDomain: LeavePlanDomain) : Long =
        leavePlanUseCase.insertLeavePlan(leavePlanDomain)

}
