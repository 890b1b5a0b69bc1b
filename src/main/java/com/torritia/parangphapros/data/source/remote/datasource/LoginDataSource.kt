/*
 * Wraps the login endpoints as flows of ApiResponse by building anonymous NetworkResponseResource
 * subclasses that supply the HTTP call and map its outcome. login sends the credentials and emits
 * the ID token on success. It saves username and password only once a non-blank token arrives. A
 * 401 takes its message from the parsed error body, and an unknown host gets a fixed network
 * message. checkAppSupportedVersion overrides only the call and the success case, so other
 * outcomes take the base class's handling.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.LoginApi
import com.torritia.parangphapros.data.source.remote.request.BodyLogin
import com.torritia.parangphapros.data.source.remote.response.ErrorResponse
import com.torritia.parangphapros.data.source.remote.response.LoginResponse
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class LoginDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val loginApi: LoginApi
) {
    suspend fun login(username: String, password: String): Flow<ApiResponse<String>> {
        // The flow emits a String while the HTTP body is parsed as LoginResponse, and the
        // application context is handed to the base class.
        return object : NetworkResponseResource<String, LoginResponse>(context) {
            override suspend fun createCall(): Response<LoginResponse> {
                // The third BodyLogin argument is always true for this call.
                return loginApi.login(BodyLogin(username, password, true))
            }

            override suspend fun handleSuccessRequest(response: Response<LoginResponse>): ApiResponse<String> {
                val token = response.body()?.idToken

                // A missing body, a missing idToken or a blank token all become Empty, and nothing
                // is stored in that case.
                if (token.isNullOrBlank()) return ApiResponse.Empty

                // Credentials are written only after a usable token, so a failed login never
                // replaces the stored values.
                DataStoreUtils.write(context, DataStoreUtils.USERNAME, username)
                DataStoreUtils.write(context, DataStoreUtils.PASSWORD, password)

                return ApiResponse.Success(token)
            }

            override fun handleFailedRequest(error: HttpException): ApiResponse<String> {
                return if (error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // runCatching turns an absent, unreadable or non-JSON error body into a null
                    // errorResponse instead of an exception, and use closes the reader after it is
                    // read.
                    val errorResponse: ErrorResponse? = runCatching {
                        GsonUtils.gsonParser.fromJson(
                            error.response()?.errorBody()?.byteStream()?.bufferedReader(Charsets.UTF_8)?.use { it.readText() },
                            ErrorResponse::class.java
                        )
                    }.getOrNull()

                    // Only the detail "Bad credentials" gets the fixed message. A null
                    // errorResponse or detail falls back to the HTTP status message, and any other
                    // detail is shown after the "user not active" prefix.
                    val message = when (errorResponse?.detail) {
                        "Bad credentials" -> {
                            "Username atau password salah."
                        }
                        null -> {
                            error.message()
                        }
                        else -> {
                            "user not active : ${errorResponse?.detail}"
                        }
                    }

                    ApiResponse.Error(message)
                } else {
                    // Codes other than 401 pass on the HTTP status message unchanged.
                    ApiResponse.Error(error.message())
                }
            }

            override fun handleUnknownHostException(error: UnknownHostException): ApiResponse<String> {
                return ApiResponse.Error("Jaringan error, coba gunakan internet lain")
            }
        }.asFlow()
    }

    suspend fun checkAppSupportedVersion(): Flow<ApiResponse<String>> {
        return object : NetworkResponseResource<String, LoginResponse>(context) {
            override suspend fun createCall(): Response<LoginResponse> {
                return loginApi.checkAppSupportedVersion()
            }

            override suspend fun handleSuccessRequest(response: Response<LoginResponse>): ApiResponse<String> {
                // The body is ignored, and any successful status yields the constant "SUCCESS".
                return ApiResponse.Success("SUCCESS")
            }

        }.asFlow()
    }
}
