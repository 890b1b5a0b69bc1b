/*
 * Wraps each upload and delete endpoint of UploadApi in a NetworkResponseResource and returns its
 * result as a Flow of ApiResponse. Calls whose response body is not needed go through
 * uploadResponseCallback or deleteResponseCallback. Any response that reaches the success handler
 * becomes Success("Success"), and timeouts, unknown hosts, HTTP errors and other throwables become
 * fixed error messages. The delete path also treats HTTP 404 as success. Signature, documentation
 * photo and survey image uploads build their own resource so that the parsed response body is
 * passed on. A visitType of "NOO" sends image upload and delete to separate endpoints.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.UploadApi
import com.torritia.parangphapros.data.source.remote.request.BodyImageUpdateSequence
import com.torritia.parangphapros.data.source.remote.request.BodyUpload
import com.torritia.parangphapros.data.source.remote.request.CallPlan
import com.torritia.parangphapros.data.source.remote.request.CustomerUpload
import com.torritia.parangphapros.data.source.remote.response.DocumentationUploadResponse
import com.torritia.parangphapros.data.source.remote.response.ImageUploadResponse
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
 * Hilt provides one instance of this class. It holds only the injected context and API, and each
 * call builds a fresh resource, so calls share no state.
 */
@Singleton
class RemoteUploadDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val uploadApi: UploadApi,
) {

    /**
     * The customer's locations are also passed as a separate argument of BodyUpload, so the
     * request body is built from one CustomerUpload.
     */
    suspend fun upload(
        token: String,
        uuid: String,
        visit: CallPlan?,
        customer: CustomerUpload?,
    ): Flow<ApiResponse<String>> = uploadResponseCallback {
        // A null customer gives an empty locations list instead of null. For example, visit-only
        // uploads send customer = null and locations = [].
        val body = BodyUpload(uuid, visit, customer, customer?.locations ?: emptyList())

        uploadApi.upload(token, body)
    }

    suspend fun uploadImage(
        token: String,
        customerCode: String,
        imageCode: String,
        sequence: Int,
        filePart: MultipartBody.Part,
        visitType: String?,
        label: String?,
    ): Flow<ApiResponse<String>> = uploadResponseCallback {
        // The match is exact and case-sensitive. Null, "noo" or any other value goes to the
        // general image endpoint.
        when (visitType) {
            "NOO" ->
                uploadApi.uploadNooImage(
                    token = token,
                    customerCode = customerCode,
                    imageCode = imageCode,
                    label = label,
                    sequence = sequence,
                    filePart = filePart,
                )

            else ->
                uploadApi.uploadImage(
                    token = token,
                    customerCode = customerCode,
                    imageCode = imageCode,
                    label = label,
                    sequence = sequence,
                    filePart = filePart,
                )
        }
    }

    /**
     * This goes through the upload handler, so a 404 here is reported as an error, not as the
     * success the delete calls return.
     */
    suspend fun updateImageSequence(
        token: String,
        customerCode: String,
        imageCode: String,
        sequence: Int,
    ): Flow<ApiResponse<String>> = uploadResponseCallback {
        uploadApi.updateImageSequence(
            token = token,
            customerCode = customerCode,
            imageCode = imageCode,
            sequenceImageUpdateSequence = BodyImageUpdateSequence(sequence),
        )
    }

    /**
     * Like uploadImage, this deletes from the NOO endpoint only when visitType is exactly "NOO".
     */
    suspend fun deleteImage(
        token: String,
        customerCode: String,
        imageCode: String,
        visitType: String?,
    ): Flow<ApiResponse<String>> = deleteResponseCallback {
        when (visitType) {
            "NOO" -> uploadApi.deleteNooImage(token, customerCode, imageCode)
            else -> uploadApi.deleteImage(token, customerCode, imageCode)
        }
    }

    /**
     * The API takes the image part before the metadata, which is the reverse of this method's
     * parameter order. The image may be null and is passed through unchanged.
     */
    suspend fun uploadSignature(
        token: String,
        metadata: RequestBody,
        image: MultipartBody.Part?,
    ): Flow<ApiResponse<DocumentationUploadResponse>> = object :
        NetworkResponseResource<DocumentationUploadResponse, DocumentationUploadResponse>(context) {
        override suspend fun createCall(): Response<DocumentationUploadResponse> =
            uploadApi.uploadSignature(token, image, metadata)

        // A success response with no parsed body, such as an empty 200 reply, is reported as
        // Error("Error"), not as Success.
        override suspend fun handleSuccessRequest(response: Response<DocumentationUploadResponse>): ApiResponse<DocumentationUploadResponse> {
            val result = response.body()

            result?.let {
                return ApiResponse.Success(result)
            } ?: return ApiResponse.Error("Error")
        }

        // Which HttpException reaches this handler or the two below is decided by
        // NetworkResponseResource. This class only fixes the message for each case.
        override fun handleBadRequestVersionError(error: HttpException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Versi aplikasi bermasalah")

        override fun handleBadRequestNonAppError(error: HttpException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Error")

        override fun handleFailedRequest(error: HttpException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Error")

        override fun handleSocketTimeout(error: SocketTimeoutException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Waktu habis")

        override fun handleUnknownHostException(error: UnknownHostException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Host tidak ditemukan")

        // Only this catch-all branch writes to Crashlytics. It logs the tag joined to the
        // throwable's string form before it returns the generic connection message.
        override fun handleOtherError(error: Throwable): ApiResponse<DocumentationUploadResponse> {
            Firebase.crashlytics.log("${TAG}_$error")
            return ApiResponse.Error("Koneksi bermasalah")
        }
    }.asFlow()

    /**
     * This follows uploadSignature step for step but calls the documentation photo endpoint, so a
     * change to one of them usually needs the same change in the other.
     */
    suspend fun uploadDocPhoto(
        token: String,
        metadata: RequestBody,
        image: MultipartBody.Part?,
    ): Flow<ApiResponse<DocumentationUploadResponse>> = object :
        NetworkResponseResource<DocumentationUploadResponse, DocumentationUploadResponse>(context) {
        override suspend fun createCall(): Response<DocumentationUploadResponse> =
            uploadApi.uploadDocPhoto(token, image, metadata)

        // As for signatures, a missing body becomes Error("Error") even when the HTTP status was
        // successful.
        override suspend fun handleSuccessRequest(response: Response<DocumentationUploadResponse>): ApiResponse<DocumentationUploadResponse> {
            val result = response.body()

            result?.let {
                return ApiResponse.Success(result)
            } ?: return ApiResponse.Error("Error")
        }

        override fun handleBadRequestVersionError(error: HttpException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Versi aplikasi bermasalah")

        override fun handleBadRequestNonAppError(error: HttpException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Error")

        override fun handleFailedRequest(error: HttpException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Error")

        override fun handleSocketTimeout(error: SocketTimeoutException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Waktu habis")

        override fun handleUnknownHostException(error: UnknownHostException): ApiResponse<DocumentationUploadResponse> =
            ApiResponse.Error("Host tidak ditemukan")

        override fun handleOtherError(error: Throwable): ApiResponse<DocumentationUploadResponse> {
            Firebase.crashlytics.log("${TAG}_$error")
            return ApiResponse.Error("Koneksi bermasalah")
        }
    }.asFlow()

    /**
     * Deletes by server id. Through deleteResponseCallback, a 404 for an id that is already gone
     * counts as success.
     */
    suspend fun deleteSignature(
        token: String,
        id: Long,
    ): Flow<ApiResponse<String>> = deleteResponseCallback {
        uploadApi.deleteSignature(token, id)
    }

    /**
     * This has the same id-based delete and 404 handling as deleteSignature, but for documentation
     * photos.
     */
    suspend fun deleteDocPhoto(
        token: String,
        id: Long,
    ): Flow<ApiResponse<String>> = deleteResponseCallback {
        uploadApi.deleteDocPhoto(token, id)
    }

    /**
     * The API takes customerCode before id, which is the reverse of this method's parameter order.
     */
    suspend fun deleteSurveyImage(
        token: String,
        id: Long,
        customerCode: String,
    ): Flow<ApiResponse<String>> = deleteResponseCallback {
        uploadApi.deleteSurveyImage(token, customerCode, id)
    }

    /**
     * Unlike uploadImage, this sends a RequestBody of metadata next to the file and returns the
     * parsed ImageUploadResponse instead of a fixed string.
     */
    suspend fun uploadSurveyImage(
        token: String,
        customerUploadId: String,
        metadata: RequestBody,
        file: MultipartBody.Part,
    ): Flow<ApiResponse<ImageUploadResponse>> = object :
        NetworkResponseResource<ImageUploadResponse, ImageUploadResponse>(context) {
        override suspend fun createCall(): Response<ImageUploadResponse> =
            uploadApi.uploadSurveyImage(token, customerUploadId, file, metadata)

        // A null body is turned into Error("Error"), so callers get a non-null ImageUploadResponse
        // whenever they get Success.
        override suspend fun handleSuccessRequest(response: Response<ImageUploadResponse>): ApiResponse<ImageUploadResponse> {
            val result = response.body()

            result?.let {
                return ApiResponse.Success(result)
            } ?: return ApiResponse.Error("Error")
        }

        override fun handleBadRequestVersionError(error: HttpException): ApiResponse<ImageUploadResponse> =
            ApiResponse.Error("Versi aplikasi bermasalah")

        override fun handleBadRequestNonAppError(error: HttpException): ApiResponse<ImageUploadResponse> =
            ApiResponse.Error("Error")

        override fun handleFailedRequest(error: HttpException): ApiResponse<ImageUploadResponse> =
            ApiResponse.Error("Error")

        override fun handleSocketTimeout(error: SocketTimeoutException): ApiResponse<ImageUploadResponse> =
            ApiResponse.Error("Waktu habis")

        override fun handleUnknownHostException(error: UnknownHostException): ApiResponse<ImageUploadResponse> =
            ApiResponse.Error("Host tidak ditemukan")

        // This catch-all does not log to Crashlytics, unlike the other resources in this class.
        override fun handleOtherError(error: Throwable): ApiResponse<ImageUploadResponse> =
            ApiResponse.Error("Koneksi bermasalah")
    }.asFlow()

    /**
     * The file part is passed before the metadata, in the same order the API takes them. Any
     * successful response is reported only as Success("Success").
     */
    suspend fun uploadDatabase(
        token: String,
        file: MultipartBody.Part,
        metadata: RequestBody,
    ): Flow<ApiResponse<String>> = uploadResponseCallback {
        uploadApi.uploadDatabase(token, file, metadata)
    }

    /**
     * This is the shared resource for calls whose reply body is ignored. The action lambda is run
     * as createCall, so the base class decides when the request is made.
     */
    private suspend fun uploadResponseCallback(
        action: suspend () -> Response<ResponseBody>,
    ): Flow<ApiResponse<String>> = object : NetworkResponseResource<String, ResponseBody>(context) {
        override suspend fun createCall(): Response<ResponseBody> =
            action.invoke()

        // The ResponseBody is not read. Callers only learn that the call reached the success path.
        override suspend fun handleSuccessRequest(response: Response<ResponseBody>): ApiResponse<String> =
            ApiResponse.Success("Success")

        override fun handleBadRequestVersionError(error: HttpException): ApiResponse<String> =
            ApiResponse.Error("Versi aplikasi bermasalah")

        override fun handleBadRequestNonAppError(error: HttpException): ApiResponse<String> =
            ApiResponse.Error("Error")

        // All HttpExceptions routed here, including 404, become Error("Error"). That is the
        // difference from deleteResponseCallback.
        override fun handleFailedRequest(error: HttpException): ApiResponse<String> =
            ApiResponse.Error("Error")

        override fun handleSocketTimeout(error: SocketTimeoutException): ApiResponse<String> =
            ApiResponse.Error("Waktu habis")

        override fun handleUnknownHostException(error: UnknownHostException): ApiResponse<String> =
            ApiResponse.Error("Host tidak ditemukan")

        override fun handleOtherError(error: Throwable): ApiResponse<String> {
            Firebase.crashlytics.log("${TAG}_$error")
            return ApiResponse.Error("Koneksi bermasalah")
        }
    }.asFlow()

    /**
     * This matches uploadResponseCallback except in handleFailedRequest, so a delete of something
     * already removed on the server does not show as a failure.
     */
    private suspend fun deleteResponseCallback(
        action: suspend () -> Response<ResponseBody>,
    ): Flow<ApiResponse<String>> = object : NetworkResponseResource<String, ResponseBody>(context) {
        override suspend fun createCall(): Response<ResponseBody> =
            action.invoke()

        override suspend fun handleSuccessRequest(response: Response<ResponseBody>): ApiResponse<String> =
            ApiResponse.Success("Success")

        override fun handleBadRequestVersionError(error: HttpException): ApiResponse<String> =
            ApiResponse.Error("Versi aplikasi bermasalah")

        override fun handleBadRequestNonAppError(error: HttpException): ApiResponse<String> =
            ApiResponse.Error("Error")

        // A 404 on delete is reported as success.
        override fun handleFailedRequest(error: HttpException): ApiResponse<String> =
            if (error.code() == 404) {
                // Worked case: 404 gives Success("Success"), while 500 or 403 reaching this
                // handler gives Error("Error").
                ApiResponse.Success("Success")
            } else {
                ApiResponse.Error("Error")
            }

        override fun handleSocketTimeout(error: SocketTimeoutException): ApiResponse<String> =
            ApiResponse.Error("Waktu habis")

        override fun handleUnknownHostException(error: UnknownHostException): ApiResponse<String> =
            ApiResponse.Error("Host tidak ditemukan")

        // Logs to Crashlytics with the same tag as the upload path, so the log does not show
        // whether the failure came from an upload or a delete.
        override fun handleOtherError(error: Throwable): ApiResponse<String> {
            Firebase.crashlytics.log("${TAG}_$error")
            return ApiResponse.Error("Koneksi bermasalah")
        }
    }.asFlow()

    companion object {
        // This is the prefix of every Crashlytics log line here. For example, a thrown
        // IOException("x") is logged as "RemoteUploadDataSource_Error_Upload_java.io.IOException:
        // x".
        const val TAG = "RemoteUploadDataSource_Error_Upload"
    }
}
