/*
 * Declares user account access: loading the profile with a token, reading it without one, changing
 * password or profile, and uploading or deleting the profile image. No member suspends.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UserDomain
import kotlinx.coroutines.flow.Flow
import java.io.File

interface IUserRepository {
    fun getUser(token: String,isForceRefresh:Boolean = false): Flow<Resource<UserDomain?>>
    /**
     * This overload takes no token and returns a nullable user directly rather than a Flow.
     */
    fun getUser(): UserDomain?
    fun changePassword(token: String, oldPassword: String, newPassword: String): Flow<Resource<String>>
    fun changeUserProfile(token: String, user: UserDomain): Flow<Resource<String>>
    fun uploadProfileImage(token: String,employeeId:Long, file: File,originalPath:String): Flow<Resource<String>>
    fun deleteImage(token: String, employeeId: Long): Flow<Resource<String>>
}
