/*
 * Declares the user operations callers use: fetching the user and changing the profile, the
 * password and the profile image.
 */
package com.torritia.parangphapros.domain.usecase.user

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UserDomain
import java.io.File
import kotlinx.coroutines.flow.Flow

interface UserUseCase {

    /**
     * In Kotlin an override may not redeclare a default value, so this false default is used even
     * when the call reaches UserInteractor.
     */
    suspend fun getUser(token: String, isForceRefresh: Boolean = false): Flow<Resource<UserDomain?>>
    suspend fun getUser(): UserDomain?
    suspend fun changeUserProfile(token: String, user: UserDomain): Flow<Resource<String>>
    suspend fun changePassword(
        token: String,
        oldPassword: String,
        newPassword: String
    ): Flow<Resource<String>>

    /**
     * file is the image to send and originalPath a separate string; UserInteractor forwards both
     * untouched.
     */
    suspend fun uploadProfileImage(
        token: String,
        employeeId: Long,
        file: File,
        originalPath: String,
    ): Flow<Resource<String>>

    suspend fun deleteProfileImage(token: String, employeeId: Long): Flow<Resource<String>>
}
