/*
 * Retrofit calls for leave plans: one POST creates the plan from a BodyLeaveUpload, and the
 * document and signature endpoints attach or remove files on a plan chosen by its numeric id in
 * the path. Only the three upload calls carry the READ_TIMEOUT: 300 header; the two deletes send
 * none.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.request.BodyLeaveUpload
import com.torritia.parangphapros.data.source.remote.response.UploadLeaveResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface UploadLeaveApi {

    /**
     * A null file part is skipped, leaving a request with only the metadata part.
     */
    @Multipart
    @POST("/api/android/leave-plans/{id}/document")
    @Headers("READ_TIMEOUT:300")
    suspend fun uploadDocPhoto(
        @Header("Authorization") token: String,
        @Path("id") leaveId: Long,
        @Part file: MultipartBody.Part?,
        @Part("metadata") metadata: RequestBody
    ): Response<ResponseBody>

    /**
     * No document id is passed, since the path names only the leave plan.
     */
    @DELETE("/api/android/leave-plans/{id}/document")
    suspend fun deleteDocPhoto(
        @Header("Authorization") token: String,
        @Path("id") leaveId: Long
    ): Response<ResponseBody>

    @Multipart
    @POST("/api/android/leave-plans/{id}/signature")
    @Headers("READ_TIMEOUT:300")
    suspend fun uploadSignature(
        @Header("Authorization") token: String,
        @Path("id") leaveId: Long,
        @Part file: MultipartBody.Part?,
        @Part("metadata") metadata: RequestBody
    ): Response<ResponseBody>

    @DELETE("/api/android/leave-plans/{id}/signature")
    suspend fun deleteSignature(
        @Header("Authorization") token: String,
        @Path("id") leaveId: Long
    ): Response<ResponseBody>

    /**
     * Unlike the file calls, which return a raw ResponseBody, this one parses the reply into an
     * UploadLeaveResponse.
     */
    @Headers("READ_TIMEOUT:300")
    @POST("/api/android/leave-plans")
    suspend fun upload(
        @Header("Authorization") token: String,
        @Body bodyUpload: BodyLeaveUpload
    ): Response<UploadLeaveResponse>
}
