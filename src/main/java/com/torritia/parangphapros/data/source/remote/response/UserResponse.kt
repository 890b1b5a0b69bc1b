/*
 * Maps a user account from JSON via Gson, with an optional nested employee record and a branch
 * list that is attached afterwards.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class UserResponse(

	@field:SerializedName("address")
	val address: String?,

	@field:SerializedName("login")
	val login: String,

	@field:SerializedName("employee")
	val employee: Employee?,

	@field:SerializedName("phone")
	val phone: String?,

	@field:SerializedName("imageUrl")
	val imageUrl: String,

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("email")
	val email: String?,

	@field:SerializedName("activated")
	val activated: Boolean,
){
	/**
	 * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; it stays
	 * null until set.
	 */
	var branches: List<EmployeeBranchResponse>? = null
}
