/*
 * Runs one Retrofit call inside a cold Flow on the IO dispatcher and emits a single ApiResponse,
 * whether the call succeeds or fails. Subclasses provide createCall and handleSuccessRequest. A
 * non-2xx response is rethrown as HttpException so that catch handles it the same way as network
 * failures, mapping each case through an overridable hook. For status 400, custom response headers
 * decide between a version-too-old branch, a call-plan-deleted branch and a generic error, and the
 * first two also write a value to DataStoreUtils using the constructor's Context.
 */
package com.torritia.parangphapros.data.source.remote

import android.content.Context
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.utils.DataStoreUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import retrofit2.Response

abstract class NetworkResponseResource<ResultType, RequestType>(private val context: Context) {

    /**
     * The flow is built once but is cold, so each collection of asFlow runs createCall again.
     */
    private val result: Flow<ApiResponse<ResultType>> = flow {
        val response = createCall()
        if (response.isSuccessful) {
            emit(handleSuccessRequest(response))
        } else {
            // Throwing here sends unsuccessful responses into the catch below, which is where the
            // error mapping happens.
            throw HttpException(response)
        }
    }.catch { e ->
        when (e) {
            is HttpException -> emit(handleHttpException(e))
            is SocketTimeoutException -> emit(handleSocketTimeout(e))
            is UnknownHostException -> emit(handleUnknownHostException(e))
            is SSLHandshakeException -> emit(handleSSLException(e))
            else -> emit(handleOtherError(e))
        }
    }.flowOn(Dispatchers.IO)

    private suspend fun handleHttpException(e: HttpException): ApiResponse<ResultType> {
        return if (e.code() == 400) {
            // A missing header makes the chain null, so the flag falls back to false and never
            // throws.
            val isTooOld = e.response()?.headers()
                ?.get("X-presellerApp-error")
                ?.contains("error.clientversion") ?: false

            val isCallPlanDeleted = e.response()?.headers()
                ?.get("X-presellerApp-error")
                ?.contains("error.notexists") ?: false

            val isCallPlan = e.response()?.headers()
                ?.get("X-presellerApp-params")
                ?.contains("callPlan") ?: false

            val isLeavePlan = e.response()?.headers()
                ?.get("X-presellerApp-params")
                ?.contains("leavePlan") ?: false

            // The version check comes first, so a response that signals both clientversion and
            // notexists is reported as NeedUpdate.
            if (isTooOld) {
                // For example, the header "iOS-1.2;Android 3.4.0-rc" gives ["Android 3.4.0-rc"]
                // after filtering, which becomes "Android 3.4.0".
                val minVersion = e.response()?.headers()
                    ?.get("X-presellerApp-minClientVersion")
                // Take the first ';'-separated entry mentioning Android and keep the part before '-'
                val androidMinVersion = minVersion
                    ?.split(";")
                    ?.filter { it.lowercase().contains("android") }
                    ?.let {
                        if (it.isNotEmpty())
                            it[0]
                                .split("-")
                                .firstOrNull()
                        else
                            null
                    }
                // If the header or an Android entry is missing, nothing is stored, but NeedUpdate
                // is still returned.
                if (androidMinVersion != null) {
                    DataStoreUtils.write(
                        context,
                        DataStoreUtils.MIN_VERSION_KEY,
                        androidMinVersion
                    )
                }
                handleBadRequestVersionError(e)
            } else if (isCallPlanDeleted && (isCallPlan || isLeavePlan)) {
                DataStoreUtils.write(
                    context, DataStoreUtils.VISIT_ADJUSTMENT_KEY, "true"
                )
                handleBadRequestCallPlanDeletedError(e)
            } else {
                handleBadRequestNonAppError(e)
            }
        } else {
            // Any status other than 400 ends up here.
            handleFailedRequest(e)
        }
    }

    protected abstract suspend fun createCall(): Response<RequestType>

    protected abstract suspend fun handleSuccessRequest(response: Response<RequestType>): ApiResponse<ResultType>

    protected open fun handleBadRequestVersionError(error: HttpException): ApiResponse<ResultType> {
        return ApiResponse.NeedUpdate(error.toString())
    }

    protected open fun handleBadRequestCallPlanDeletedError(error: HttpException): ApiResponse<ResultType> {
        return ApiResponse.CallplanDeleted(error.toString())
    }

    protected open fun handleBadRequestNonAppError(error: HttpException): ApiResponse<ResultType> {
        return ApiResponse.Error(error.toString())
    }

    protected open fun handleFailedRequest(error: HttpException): ApiResponse<ResultType> {
        return ApiResponse.Error(error.toString())
    }

    /**
     * A timeout is reported as NoInternet, the same as an unknown host below.
     */
    protected open fun handleSocketTimeout(error: SocketTimeoutException): ApiResponse<ResultType> {
        return ApiResponse.NoInternet(error.toString())
    }

    protected open fun handleUnknownHostException(error: UnknownHostException): ApiResponse<ResultType> {
        return ApiResponse.NoInternet(error.toString())
    }

    protected open fun handleSSLException(error: SSLHandshakeException): ApiResponse<ResultType> {
        return ApiResponse.Error("Koneksi ke server gagal: ${error.message ?: error}")
    }

    protected open fun handleOtherError(error: Throwable): ApiResponse<ResultType> {
        return ApiResponse.Error(error.toString())
    }

    /**
     * Returns the same cold flow instance every time; each collector gets its own request.
     */
    fun asFlow(): Flow<ApiResponse<ResultType>> = result
}
