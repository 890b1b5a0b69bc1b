/*
 * Login by username and password and a supported-version check, both yielding a String inside a
 * Resource Flow.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import kotlinx.coroutines.flow.Flow

interface ILoginRepository {

    suspend fun login(
        username: String,
        password: String
    ): Flow<Resource<String>>

    suspend fun checkAppSupportedVersion(): Flow<Resource<String>>
}
