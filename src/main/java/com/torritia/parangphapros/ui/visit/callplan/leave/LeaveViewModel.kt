/*
 * Exposes one suspending user lookup that is delegated to UserUseCase, so it must be called from a
 * coroutine.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import javax.inject.Inject

class LeaveViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
) : ViewModel() {

    suspend fun getUser() = userUseCase.getUser("")
}
