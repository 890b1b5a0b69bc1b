/*
 * Forwards profile screen requests to UserUseCase: loading the user, saving profile changes, and
 * uploading or deleting the profile image. It holds no state, so each call's result goes straight
 * back to the calling coroutine.
 */
package com.torritia.parangphapros.ui.editProfile.changeUserProfile

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

@HiltViewModel
class ChangeProfileViewModel @Inject constructor(
    private val userUseCase: UserUseCase
) : ViewModel() {


    /**
     * isForceRefresh defaults to false and is passed on unchanged to UserUseCase.
     */
    suspend fun getUser(token: String, isForceRefresh : Boolean = false) =
        userUseCase.getUser(token, isForceRefresh)

    suspend fun changeUserProfile(token: String, user: UserDomain) =
        userUseCase.changeUserProfile(token, user)

    suspend fun uploadProfileImage(token: String, employeeId: Long, compressedFile: File, originalPath: String) =
        userUseCase.uploadProfileImage(token, employeeId, compressedFile, originalPath)

    suspend fun deleteProfileImage(token: String, employeeId: Long) =
        userUseCase.deleteProfileImage(token, employeeId)

}
