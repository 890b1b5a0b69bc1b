/*
 * Retrofit calls that push field data to the server: the mobile database file, customer and
 * new-customer images, call-plan documentation photos, signatures, survey images and the
 * visit-list body. Multipart methods send a file part that carries its own form name, plus a
 * RequestBody under a fixed part name where one is declared. Every method adds the static header
 * READ_TIMEOUT: 300 next to the per-call Authorization value. Each returns a Response, so callers
 * judge success from its status.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.request.BodyImageUpdateSequence
import com.torritia.parangphapros.data.source.remote.request.BodyUpload
import com.torritia.parangphapros.data.source.remote.response.DocumentationUploadResponse
import com.torritia.parangphapros.data.source.remote.response.ImageUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UploadApi {
    /**
     * The metadata travels as a part named mobileDatabase, while the file part's name comes from
     * the MultipartBody.Part the caller builds.
     */
    @Multipart
    @POST("/api/mobile-databases")
    @Headers("READ_TIMEOUT:300")
    suspend fun uploadDatabase(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part,
        @Part("mobileDatabase") metadata: RequestBody
    ): Response<ResponseBody>

    /**
     * Same shape as uploadImage but under noo-customers; a null label drops the label query
     * entirely, while seq is always sent, for example ?seq=2 alone.
     */
    @Multipart
    @POST("/api/android/noo-customers/{customer_code}/images/{image_code}")
    @Headers("READ_TIMEOUT:300")
    suspend fun uploadNooImage(
        @Header("Authorization") token: String,
        @Path("customer_code") customerCode: String,
        @Path("image_code") imageCode: String,
        @Query("label") label: String?,
        @Query("seq") sequence: Int,
        @Part filePart: MultipartBody.Part
    ): Response<ResponseBody>

    /**
     * Addresses the image by the same customer and image codes used on upload, and sends no body.
     */
    @DELETE("/api/android/noo-customers/{customer_code}/images/{image_code}")
    @Headers("READ_TIMEOUT:300")
    suspend fun deleteNooImage(
        @Header("Authorization") token: String,
        @Path("customer_code") customerCode: String,
        @Path("image_code") imageCode: String
    ): Response<ResponseBody>

    /**
     * Codes are URL-encoded into the path, so a slash inside a code stays within one segment; the
     * label is omitted when null.
     */
    @Multipart
    @POST("/api/android/customers/{customer_code}/images/{image_code}")
    @Headers("READ_TIMEOUT:300")
    suspend fun uploadImage(
        @Header("Authorization") token: String,
        @Path("customer_code") customerCode: String,
        @Path("image_code") imageCode: String,
        @Query("label") label: String?,
        @Query("seq") sequence: Int,
        @Part filePart: MultipartBody.Part
    ): Response<ResponseBody>

    /**
     * Shares its path with uploadImage and updateImageSequence; only the DELETE method sets it
     * apart.
     */
    @DELETE("/api/android/customers/{customer_code}/images/{image_code}")
    @Headers("READ_TIMEOUT:300")
    suspend fun deleteImage(
        @Header("Authorization") token: String,
        @Path("customer_code") customerCode: String,
        @Path("image_code") imageCode: String
    ): Response<ResponseBody>

    /**
     * Sends a BodyImageUpdateSequence JSON body to the same customer-and-code path, with no
     * multipart file.
     */
    @Headers("READ_TIMEOUT:300")
    @PATCH("/api/android/customers/{customer_code}/images/{image_code}")
    suspend fun updateImageSequence(
        @Header("Authorization") token: String,
        @Path("customer_code") customerCode: String,
        @Path("image_code") imageCode: String,
        @Body sequenceImageUpdateSequence: BodyImageUpdateSequence,
    ): Response<ResponseBody>

    /**
     * POSTs the whole BodyUpload as the request body to the path that VisitApi.getVisitList reads
     * with GET.
     */
    @Headers("READ_TIMEOUT:300")
    @POST("/api/android/visit-list")
    suspend fun upload(
        @Header("Authorization") token: String,
        @Body bodyUpload: BodyUpload
    ): Response<ResponseBody>

    /**
     * The file part is nullable, and Retrofit skips a null part, so the request can carry only the
     * metadata part.
     */
    @Multipart
    @POST("/api/android/call-plan-documentations")
    @Headers("READ_TIMEOUT:300")
    suspend fun uploadDocPhoto(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part?,
        @Part("metadata") metadata: RequestBody
    ): Response<DocumentationUploadResponse>

    @DELETE("/api/android/call-plan-documentations/{id}")
    @Headers("READ_TIMEOUT:300")
    suspend fun deleteDocPhoto(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Response<ResponseBody>

    /**
     * As with uploadDocPhoto, a null file sends just the metadata part, and the reply parses into
     * a DocumentationUploadResponse.
     */
    @Multipart
    @POST("/api/android/customer-signatures")
    @Headers("READ_TIMEOUT:300")
    suspend fun uploadSignature(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part?,
        @Part("metadata") metadata: RequestBody
    ): Response<DocumentationUploadResponse>

    /**
     * Removes a signature by numeric id alone; no customer code appears in the path.
     */
    @DELETE("/api/android/customer-signatures/{id}")
    @Headers("READ_TIMEOUT:300")
    suspend fun deleteSignature(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Response<ResponseBody>

    /**
     * Here the file part is required, and the customer code fills the path placeholder named
     * customerCode.
     */
    @Multipart
    @POST("/api/android/customers/{customerCode}/survey-response-files")
    @Headers("READ_TIMEOUT:300")
    suspend fun uploadSurveyImage(
        @Header("Authorization") token: String,
        @Path("customerCode") customerCode: String,
        @Part file: MultipartBody.Part,
        @Part("metadata") metadata: RequestBody
    ): Response<ImageUploadResponse>

    /**
     * Needs both the customer code and the numeric id to address the file.
     */
    @DELETE("/api/android/customers/{customerCode}/survey-response-files/{id}")
    @Headers("READ_TIMEOUT:300")
    suspend fun deleteSurveyImage(
        @Header("Authorization") token: String,
        @Path("customerCode") customerCode: String,
        @Path("id") id: Long
    ): Response<ResponseBody>
}
