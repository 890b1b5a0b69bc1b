/*
 * Implements LoginUseCase by passing the login credentials and the app version check straight to
 * the injected ILoginRepository, returning its Flows unchanged and keeping no state.
 */
package com.torritia.parangphapros.domain.usecase.login

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.repository.ILoginRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LoginInteractor @Inject constructor(
    private val loginRepository: ILoginRepository
) : LoginUseCase {

    override suspend fun login(username: String, password: String): Flow<Resource<String>> {
        return loginRepository.login(username, password)
    }

    override suspend fun checkAppSupportedVersion(): Flow<Resource<String>> {
        return loginRepository.checkAppSupportedVersion()
    }
}
