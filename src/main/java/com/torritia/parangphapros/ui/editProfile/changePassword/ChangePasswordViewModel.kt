/*
 * Exposes the password change to the UI by passing the token and both passwords straight to
 * UserUseCase.
 */
package com.torritia.parangphapros.ui.editProfile.changePassword

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val userUseCase: UserUseCase
): ViewModel() {

    /**
     * This suspends, so callers must run it from a coroutine, and it returns whatever UserUseCase
     * returns.
     */
    suspend fun changePassword(
        token: String, oldPassword: String, newPassword: String
    ) = userUseCase.changePassword(token, oldPassword, newPassword)

}
