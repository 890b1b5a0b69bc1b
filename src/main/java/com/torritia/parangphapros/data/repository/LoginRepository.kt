/*
 * Wraps the remote login and version check as flows of Resource, converting each API answer and
 * running the request on the IO dispatcher.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.datasource.LoginDataSource
import com.torritia.parangphapros.domain.repository.ILoginRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Sign-in against the server; a successful login answers with the bearer token.
 */
@Singleton
class LoginRepository @Inject constructor(
    private val loginDataSource: LoginDataSource
) : ILoginRepository {

    /**
     * onStart makes Loading the first value a collector sees, before the request runs. flowOn
     * moves the upstream request and its conversion onto the IO dispatcher, while collection stays
     * in the caller's context.
     */
    override suspend fun login(username: String, password: String): Flow<Resource<String>> =
        loginDataSource.login(username, password)
            .map { it.toResource() }
            .onStart { emit(Resource.Loading()) }
            .flowOn(Dispatchers.IO)

    /**
     * The request is made to be refused as too old, so the answer that matters is NeedUpdate,
     * after which the minimum version is stored.
     */
    override suspend fun checkAppSupportedVersion(): Flow<Resource<String>> =
        loginDataSource.checkAppSupportedVersion()
            .map { it.toResource() }
            .flowOn(Dispatchers.IO)
}
