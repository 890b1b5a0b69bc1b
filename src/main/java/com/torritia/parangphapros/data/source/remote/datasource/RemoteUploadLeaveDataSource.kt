/*
 * Sends a leave record and its signature and document-photo attachments to the remote API, and
 * reports each outcome as a Flow of ApiResponse. Each call builds a NetworkResponseResource. Its
 * createCall runs the Retrofit request, and its handler overrides turn a response or exception
 * into a Success or Error value. The base class then emits that value through asFlow. upload
 * yields the server's id for the leave as a Long. The four attachment calls take that kind of
 * leave id and share uploadResponseCallback, which yields a fixed "Success" string instead of a
 * body.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.UploadLeaveApi
import com.torritia.parangphapros.data.source.remote.request.BodyLeaveUpload
import com.torritia.parangphapros.data.source.remote.response.UploadLeaveResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Only the injected context and API are kept. Each call builds its own resource object, so calls
 * do not share results.
 */
@Singleton
class RemoteUploadLeaveDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val uploadLeaveApi: UploadLeaveApi
) {

    suspend fun upload(token: String, leave: BodyLeaveUpload): Flow<ApiResponse<Long>> {
        return object : NetworkResponseResource<Long, UploadLeaveResponse>(context) {
            override suspend fun createCall(): Response<UploadLeaveResponse> {
                return uploadLeaveApi.upload(
                    token, leave
                )
            }

            override suspend fun handleSuccessRequest(response: Response<UploadLeaveResponse>): ApiResponse<Long> {
                // The success value is the id from the parsed body. For example, a body whose id
                // is 42 emits Success(42).
                val data = response.body()!!
                return ApiResponse.Success(data.id)
            }

            override fun handleBadRequestVersionError(error: HttpException): ApiResponse<Long> {
                return ApiResponse.Error("Versi aplikasi bermasalah")
            }

            override fun handleBadRequestNonAppError(error: HttpException): ApiResponse<Long> {
                return ApiResponse.Error("Error")
            }

            override fun handleFailedRequest(error: HttpException): ApiResponse<Long> {
                return ApiResponse.Error("Error")
            }

            override fun handleSocketTimeout(error: SocketTimeoutException): ApiResponse<Long> {
                return ApiResponse.Error("Waktu habis")
            }

            override fun handleUnknownHostException(error: UnknownHostException): ApiResponse<Long> {
                return ApiResponse.Error("Host tidak ditemukan")
            }

            /**
             * This is the catch-all for throwables that match no other handler. It writes the
             * throwable's toString to the Crashlytics log, so the text travels with later crash
             * reports, and then returns a generic connection message.
             */
            override fun handleOtherError(error: Throwable): ApiResponse.Error {
                val logMessage = "RemoteUploadDataSource_Error_Upload_$error"
                Firebase.crashlytics.log(logMessage)
                return ApiResponse.Error("Koneksi bermasalah")
            }
        }.asFlow()
    }

    /**
     * This uses the default notFoundIsSuccess, so a 404 for a signature that is already gone still
     * emits Success.
     */
    suspend fun deleteSignature(token: String, leaveId: Long): Flow<ApiResponse<String>> {
        return uploadResponseCallback {
            uploadLeaveApi.deleteSignature(token, leaveId)
        }
    }

    /**
     * The image part is nullable and is passed through unchanged. Note that the API method takes
     * the image before the metadata, the reverse of this parameter list.
     */
    suspend fun uploadSignature(
        token: String,
        leaveId: Long,
        metadata: RequestBody,
        image: MultipartBody.Part?
    ): Flow<ApiResponse<String>> {
        // With notFoundIsSuccess off, a 404 on upload is reported as an Error, not treated as
        // done.
        return uploadResponseCallback(notFoundIsSuccess = false) {
            uploadLeaveApi.uploadSignature(token, leaveId, image, metadata)
        }
    }

    /**
     * Like deleteSignature, a 404 here is a success.
     */
    suspend fun deleteDocPhoto(token: String, leaveId: Long): Flow<ApiResponse<String>> {
        return uploadResponseCallback {
            uploadLeaveApi.deleteDocPhoto(token, leaveId)
        }
    }

    suspend fun uploadDocPhoto(
        token: String,
        leaveId: Long,
        metadata: RequestBody,
        image: MultipartBody.Part?
    ): Flow<ApiResponse<String>> {
        // This mirrors uploadSignature, so a 404 during a photo upload is an Error.
        return uploadResponseCallback(notFoundIsSuccess = false) {
            uploadLeaveApi.uploadDocPhoto(token, leaveId, image, metadata)
        }
    }

    /**
     * onExecute is not called here. It runs only from createCall, whenever the
     * NetworkResponseResource invokes that.
     */
    private suspend fun uploadResponseCallback(
        notFoundIsSuccess: Boolean = true,
        onExecute: suspend () -> Response<ResponseBody>
    ): Flow<ApiResponse<String>> {
        // Shared by the signature and document-photo calls, so they map errors alike, except
        // that a 404 counts as success only with notFoundIsSuccess, and turn any successful
        // response into the fixed string "Success", ignoring the body.
        return object : NetworkResponseResource<String, ResponseBody>(context) {
            override suspend fun createCall(): Response<ResponseBody> {
                return onExecute()
            }

            override suspend fun handleSuccessRequest(response: Response<ResponseBody>): ApiResponse<String> {
                return ApiResponse.Success("Success")
            }

            override fun handleBadRequestVersionError(error: HttpException): ApiResponse<String> {
                return ApiResponse.Error("Versi aplikasi bermasalah")
            }

            override fun handleBadRequestNonAppError(error: HttpException): ApiResponse<String> {
                return ApiResponse.Error("Error")
            }

            // A 404 response is reported as success for deletes.
            override fun handleFailedRequest(error: HttpException): ApiResponse<String> {
                // When this handler receives a 404, deleteDocPhoto emits Success("Success") but
                // uploadDocPhoto emits Error("Error"). Any other code, such as 500, is an Error
                // for all four calls.
                return if (notFoundIsSuccess && error.code() == 404) {
                    ApiResponse.Success("Success")
                } else ApiResponse.Error("Error")
            }

            override fun handleSocketTimeout(error: SocketTimeoutException): ApiResponse<String> {
                return ApiResponse.Error("Waktu habis")
            }

            override fun handleUnknownHostException(error: UnknownHostException): ApiResponse<String> {
                return ApiResponse.Error("Host tidak ditemukan")
            }

            override fun handleOtherError(error: Throwable): ApiResponse.Error {
                val logMessage = "RemoteUploadDataSource_Error_Upload_$error"
                Firebase.crashlytics.log(logMessage)
                return ApiResponse.Error("Koneksi bermasalah")
            }
        }.asFlow()
    }

}
