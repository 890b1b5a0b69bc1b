/*
 * Wraps each UserApi endpoint in an anonymous NetworkResponseResource: createCall sends the
 * request, handleSuccessRequest turns the Retrofit response into an ApiResponse, and asFlow
 * exposes the result as a Flow. Loading the user also makes a second call for the employee's
 * branches and stores the distributor id in DataStoreUtils, so that stored key is only set after
 * getUser succeeds. The write operations return fixed success strings instead of the response
 * body. Some also override the error handlers to return fixed error strings or, for deletion, to
 * treat a missing image as success.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.UserApi
import com.torritia.parangphapros.data.source.remote.request.BodyChangePassword
import com.torritia.parangphapros.data.source.remote.request.BodyChangeProfile
import com.torritia.parangphapros.data.source.remote.response.UserResponse
import com.torritia.parangphapros.data.utils.DataStoreUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * One shared instance holds only the application context and the API, so each method builds a new
 * resource for every call.
 */
@Singleton
class RemoteUserDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userApi: UserApi
) {

    suspend fun getUser(token: String): Flow<ApiResponse<UserResponse>> {
        return object : NetworkResponseResource<UserResponse, UserResponse>(context) {
            override suspend fun createCall(): Response<UserResponse> {
                return userApi.getUser(token)
            }

            override suspend fun handleSuccessRequest(response: Response<UserResponse>): ApiResponse<UserResponse> {
                // A missing body, or a body without an employee, yields Empty, so the branch
                // request is only made when an employee id exists.
                val body = response.body() ?: return ApiResponse.Empty
                val employee = body.employee ?: return ApiResponse.Empty

                // This runs inside the success handler, so the branch request is only sent after
                // the user request succeeded, and it reuses the same token.
                val responseBranches =
                    userApi.getEmployeeBranches(token, employee.id)
                // A failed branch request throws HttpException out of the success handler instead
                // of returning the user without branches; a successful one with a null body leaves
                // body.branches unchanged.
                if (responseBranches.isSuccessful) {
                    responseBranches.body()?.let { body.branches = it }
                } else throw HttpException(responseBranches)

                // The id is stored as text, and a null distributorId is written as "-1", so
                // readers must treat -1 as no distributor.
                DataStoreUtils.write(context, DataStoreUtils.USER_DISTRIBUTOR_ID_KEY, "${employee.distributorId ?: -1}")

                return ApiResponse.Success(body)
            }
        }.asFlow()
    }

    suspend fun changeUserProfile(token: String, body: BodyChangeProfile): Flow<ApiResponse<String>> {
        return object : NetworkResponseResource<String, ResponseBody>(context) {
            override suspend fun createCall(): Response<ResponseBody> {
                return userApi.changeUserProfile(token, body)
            }

            override suspend fun handleSuccessRequest(response: Response<ResponseBody>): ApiResponse<String> {
                return ApiResponse.Success("success")
            }
        }.asFlow()
    }

    suspend fun changePassword(token: String, oldPassword: String, newPassword: String): Flow<ApiResponse<String>> {
        return object : NetworkResponseResource<String, ResponseBody>(context) {
            override suspend fun createCall(): Response<ResponseBody> {
                val body = BodyChangePassword(oldPassword, newPassword)
                return userApi.changePassword(token, body)
            }

            override suspend fun handleSuccessRequest(response: Response<ResponseBody>): ApiResponse<String> {
                return ApiResponse.Success("success")
            }

            /**
             * A bad request maps to "incorrect_password" and any other HTTP or non-HTTP failure
             * maps to "error", which gives callers stable keys to branch on.
             */
            override fun handleBadRequestNonAppError(error: HttpException): ApiResponse<String> {
                return ApiResponse.Error("incorrect_password")
            }

            override fun handleFailedRequest(error: HttpException): ApiResponse<String> {
                return ApiResponse.Error("error")
            }

            override fun handleOtherError(error: Throwable): ApiResponse.Error {
                return ApiResponse.Error("error")
            }
        }.asFlow()
    }

    suspend fun uploadProfileImage(token: String, employeeId: Long, filePart: MultipartBody.Part): Flow<ApiResponse<String>> {
        return object : NetworkResponseResource<String, ResponseBody>(context) {
            override suspend fun createCall(): Response<ResponseBody> {
                return userApi.uploadProfileImage(token, employeeId, filePart)
            }

            override suspend fun handleSuccessRequest(response: Response<ResponseBody>): ApiResponse<String> {
                return ApiResponse.Success("Success")
            }

            /**
             * Bad-request and other HTTP failures both produce the same fixed message; non-HTTP
             * errors fall to the base class handling.
             */
            override fun handleBadRequestNonAppError(error: HttpException): ApiResponse<String> {
                return ApiResponse.Error("Gagal mengunggah foto")
            }

            override fun handleFailedRequest(error: HttpException): ApiResponse<String> {
                return ApiResponse.Error("Gagal mengunggah foto")
            }
        }.asFlow()
    }

    suspend fun deleteProfileImage(token: String, employeeId: Long): Flow<ApiResponse<String>> {
        return object : NetworkResponseResource<String, ResponseBody>(context) {
            override suspend fun createCall(): Response<ResponseBody> {
                return userApi.deleteProfileImage(token, employeeId)
            }

            override suspend fun handleSuccessRequest(response: Response<ResponseBody>): ApiResponse<String> {
                return ApiResponse.Success("Success")
            }

            override fun handleFailedRequest(error: HttpException): ApiResponse<String> {
                // A 404 is reported as success, so deleting an image that is already gone does not
                // fail; any other HTTP failure uses the base class handling.
                return if (error.code() == 404) ApiResponse.Success("Success")
                else super.handleFailedRequest(error)
            }
        }.asFlow()
    }

}
