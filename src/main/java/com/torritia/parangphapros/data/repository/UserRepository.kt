/*
 * Connects the user screens to the remote user API and the local user store, and reports each
 * operation as a flow of Resource states. The profile read uses NetworkBoundResource, so the
 * cached user comes from the local source. The API is called, and the stored user replaced, only
 * when the device is online and a refresh is forced. Each write operation takes the first
 * ApiResponse from the remote source and maps its case to the matching Resource. Thrown exceptions
 * are caught and emitted as Resource.Error. Only a successful profile change writes back to the
 * local store.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalUserDataSource
import com.torritia.parangphapros.data.source.local.entitiy.UserEntity
import com.torritia.parangphapros.data.source.remote.datasource.RemoteUserDataSource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.request.BodyChangeProfile
import com.torritia.parangphapros.data.source.remote.response.UserResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.domain.repository.IUserRepository
import com.torritia.parangphapros.service.WifiService

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserRepository @Inject constructor(
    private val remoteUserDataSource: RemoteUserDataSource,
    private val localUserDataSource: LocalUserDataSource,
    private val appExecutors: AppExecutors,
    private val wifiService: WifiService
) : IUserRepository {

    /**
     * Builds a NetworkBoundResource whose four overrides supply the remote call, the save step,
     * the local read and the fetch rule; asFlow then drives them.
     */
    override fun getUser(token: String, isForceRefresh: Boolean): Flow<Resource<UserDomain?>> {
        return object :
            NetworkBoundResource<UserDomain?, UserResponse>(appExecutors) {
            override suspend fun createCall(): Flow<ApiResponse<UserResponse>> =
                remoteUserDataSource.getUser(token)


            /**
             * The old user is cleared before the new one is inserted. If the mapper yields null,
             * nothing is deleted, so the previously cached user survives a response that cannot be
             * mapped.
             */
            override suspend fun saveCallResult(data: UserResponse) {
                val userEntity: UserEntity? = DataMapper.mapUserResponseToUserEntity(data)
                if (userEntity != null) {
                    localUserDataSource.deleteUser()
                    localUserDataSource.insert(userEntity)
                }
            }

            override fun loadFromDB(): Flow<UserDomain?> =
                localUserDataSource.getUser().map {
                    DataMapper.mapUserEntityToUserDomain(it)
                }

            /**
             * The cached value is ignored here. For example, offline with isForceRefresh true
             * gives false, and online with isForceRefresh false also gives false, so in both cases
             * only local data is served.
             */
            override fun shouldFetch(data: UserDomain?): Boolean {
                return wifiService.isOnline() && isForceRefresh
            }

        }.asFlow()
    }

    /**
     * Synchronous read of the stored user, with no network involvement. It returns null when
     * nothing is stored; otherwise it returns whatever the mapper produces, which may itself be
     * null.
     */
    override fun getUser(): UserDomain? {
        val userEntity = localUserDataSource.getUserNonFlow()
        return if (userEntity != null) {
            val user: UserDomain? = DataMapper.mapUserEntityToUserDomain(userEntity)
            user
        } else null
    }

    override fun changeUserProfile(
        token: String,
        user: UserDomain
    ): Flow<Resource<String>> {
        return flow {
            // Loading is emitted before the request so collectors can show progress while the call
            // runs.
            emit(Resource.Loading())
            val bodyChangeProfile: BodyChangeProfile =
                DataMapper.mapUserDomainToBodyChangeProfile(user)
            val apiResponse =
                remoteUserDataSource.changeUserProfile(token, bodyChangeProfile).first()
            // Any ApiResponse case not listed falls into the empty else branch and emits nothing,
            // so collectors would see only Loading.
            when (apiResponse) {
                is ApiResponse.Success -> {
                    // The local copy is updated from the domain object that was sent, not from a
                    // server reply, and only after the server accepted it.
                    localUserDataSource.insert(DataMapper.mapUserDomainToUserEntity(user))
                    emit(Resource.Success("success"))
                }
                is ApiResponse.Error -> {
                    emit(Resource.Error(apiResponse.errorMessage))
                }
                is ApiResponse.NoInternet -> {
                    emit(Resource.NoInternet(apiResponse.errorMessage))
                }
                is ApiResponse.NeedUpdate -> {
                    emit(Resource.NeedUpdate(apiResponse.errorMessage))
                }

                else -> {}
            }
        }.catch {
            // Exceptions from mapping, the request or the local insert all surface as the fixed
            // message "error".
            emit(Resource.Error("error"))
        }.flowOn(Dispatchers.IO)
    }

    override fun changePassword(
        token: String,
        oldPassword: String,
        newPassword: String
    ): Flow<Resource<String>> {
        return flow {
            emit(Resource.Loading())
            val apiResponse =
                remoteUserDataSource.changePassword(token, oldPassword, newPassword).first()

            when (apiResponse) {
                is ApiResponse.Success -> {
                    emit(Resource.Success("success"))
                }
                is ApiResponse.Error -> {
                    // Only the server's "incorrect_password" message is passed through; every
                    // other error message collapses to "error", so callers can single out just
                    // that case.
                    if (apiResponse.errorMessage == "incorrect_password") {
                        emit(Resource.Error("incorrect_password"))
                    } else {
                        emit(Resource.Error("error"))
                    }
                }
                is ApiResponse.NoInternet -> {
                    emit(Resource.NoInternet(apiResponse.errorMessage))
                }
                is ApiResponse.NeedUpdate -> {
                    emit(Resource.NeedUpdate(apiResponse.errorMessage))
                }
                else -> {
                    emit(Resource.Error("Error"))
                }

            }
        }.catch {
            emit(Resource.Error("error"))
        }.flowOn(Dispatchers.IO)
    }

    override fun uploadProfileImage(
        token: String,
        employeeId: Long,
        file: File,
        originalPath: String
    ): Flow<Resource<String>> {
        // Unlike the two methods above, no Loading state is emitted before the upload.
        return flow {

            // The file is sent as a multipart form part under the field name "file", using the
            // file's own name and an image/jpg media type.
            val partImage = MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("image/jpg".toMediaTypeOrNull())
            )

            val apiResponse = remoteUserDataSource.uploadProfileImage(
                token = token,
                employeeId = employeeId,
                filePart = partImage
            ).first()
            when (apiResponse) {
                is ApiResponse.Success -> {
                    emit(Resource.Success("Success"))
                }
                is ApiResponse.Error -> {
                    emit(Resource.Error(apiResponse.errorMessage))
                }
                is ApiResponse.NoInternet -> {
                    emit(Resource.NoInternet(apiResponse.errorMessage))
                }
                is ApiResponse.NeedUpdate -> {
                    emit(Resource.NeedUpdate(apiResponse.errorMessage))
                }
                else -> {
                    emit(Resource.Error("Error"))
                }
            }
        }.catch {
            // The exception's message is forwarded as is, and it can be null.
            emit(Resource.Error(it.message))
        }.flowOn(Dispatchers.IO)
    }

    override fun deleteImage(
        token: String,
        employeeId: Long
    ): Flow<Resource<String>> = flow {

        val apiResponse = remoteUserDataSource.deleteProfileImage(token = token, employeeId = employeeId).first()

        when(apiResponse) {
            is ApiResponse.Success -> {
                // On success the string returned by the server is used directly as the result.
                emit(Resource.Success(apiResponse.data))
            }
            is ApiResponse.Error -> {
                emit(Resource.Error(apiResponse.errorMessage))
            }
            is ApiResponse.NoInternet -> {
                emit(Resource.NoInternet(apiResponse.errorMessage))
            }
            is ApiResponse.NeedUpdate -> {
                emit(Resource.NeedUpdate(apiResponse.errorMessage))
            }
            else -> {
                emit(Resource.Error("Error"))
            }
        }
    }.catch {
        // toString includes the exception class name along with its message.
        emit(Resource.Error(it.toString()))
    }
}
