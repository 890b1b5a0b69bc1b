/*
 * Forwards user profile operations to the injected IUserRepository unchanged and returns its Flow
 * of Resource results for the calls that take a token. Two getUser overloads exist: one takes a
 * token and a refresh flag and yields a Flow whose UserDomain may be null, and the other suspends
 * and returns a nullable UserDomain directly, without a token.
 */
package com.torritia.parangphapros.domain.usecase.user

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.domain.repository.IUserRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserInteractor @Inject constructor(private val userRepository: IUserRepository) :
    UserUseCase {

    /**
     * isForceRefresh is passed through; its default of false is declared in UserUseCase, not in
     * this override.
     */
    override suspend fun getUser(token: String, isForceRefresh: Boolean): Flow<Resource<UserDomain?>> {
        return userRepository.getUser(token, isForceRefresh)
    }

    override suspend fun getUser(): UserDomain? {
        return userRepository.getUser()
    }

    override suspend fun changeUserProfile(
        token: String,
        user: UserDomain
    ): Flow<Resource<String>> {
        return userRepository.changeUserProfile(token, user)
    }

    override suspend fun changePassword(
        token: String,
        oldPassword: String,
        newPassword: String
    ): Flow<Resource<String>> {
        return userRepository.changePassword(token, oldPassword, newPassword)
    }

    override suspend fun uploadProfileImage(
        token: String,
        employeeId: Long,
        file: File,
        originalPath: String,
    ): Flow<Resource<String>> {
        return userRepository.uploadProfileImage(token, employeeId, file, originalPath)
    }

    /**
     * The public name is deleteProfileImage, but the call goes to the repository's deleteImage
     * with the same arguments.
     */
    override suspend fun deleteProfileImage(token: String, employeeId: Long): Flow<Resource<String>> {
        return userRepository.deleteImage(token, employeeId)
    }
}
