/*
 * Carries the ID token and refresh token that Gson reads from a login response.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
	@SerializedName("id_token")
	val idToken: String,
	@SerializedName("refresh_token")
	val refreshToken: String,
)
