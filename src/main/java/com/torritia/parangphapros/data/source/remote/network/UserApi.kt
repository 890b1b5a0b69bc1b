/*
 * Retrofit calls for the signed-in account and its employee record: reading and editing the
 * account, changing the password, listing territory branches, and setting or removing the profile
 * image. Each method takes the Authorization value as a parameter, and none adds the READ_TIMEOUT
 * header that the upload interfaces use.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.request.BodyChangePassword
import com.torritia.parangphapros.data.source.remote.request.BodyChangeProfile
import com.torritia.parangphapros.data.source.remote.response.EmployeeBranchResponse
import com.torritia.parangphapros.data.source.remote.response.UserResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface UserApi {
    @GET("/api/account")
    suspend fun getUser(
        @Header("Authorization") token: String
    ): Response<UserResponse>

    /**
     * Returns a raw ResponseBody, so success is judged from the Response status alone.
     */
    @POST("/api/account/change-password")
    suspend fun changePassword (
        @Header("Authorization") token: String,
        @Body body: BodyChangePassword
    ): Response<ResponseBody>

    /**
     * Uses the same /api/account path as getUser, told apart only by the POST method and the
     * BodyChangeProfile body.
     */
    @POST("/api/account")
    suspend fun changeUserProfile (
        @Header("Authorization") token: String,
        @Body body: BodyChangeProfile
    ): Response<ResponseBody>

    /**
     * The employee id fills the path, so employeeId 42 requests
     * /api/employees/42/territory-branches, and the branches come back as a list.
     */
    @GET("/api/employees/{employeeId}/territory-branches")
    suspend fun getEmployeeBranches (
        @Header("Authorization") token: String,
        @Path("employeeId") employeeId : Long
    ): Response<List<EmployeeBranchResponse>>

    // Upload profile image
    @Multipart
    @POST("/api/employees/{employeeId}/image")
    suspend fun uploadProfileImage(
        @Header("Authorization") token: String,
        @Path("employeeId") employeeId: Long,
        @Part filePart: MultipartBody.Part
    ): Response<ResponseBody>

    // Delete profile image
    @DELETE("/api/employees/{employeeId}/image")
    suspend fun deleteProfileImage(
        @Header("Authorization") token: String,
        @Path("employeeId") employeeId: Long
    ): Response<ResponseBody>
}
