/*
 * Declares the login and supported-version checks, each emitting a Resource of String.
 */
package com.torritia.parangphapros.domain.usecase.login

import com.torritia.parangphapros.data.Resource
import kotlinx.coroutines.flow.Flow

interface LoginUseCase {
    suspend fun login(username: String, password: String): Flow<Resource<String>>
    suspend fun checkAppSupportedVersion(): Flow<Resource<String>>
}
