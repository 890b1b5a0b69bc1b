/*
 * Holds one top-customer entry, a name and a nullable total, mapped by Gson from JSON keys.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class TopCustomersItem(

	@field:SerializedName("totalAmount")
	val totalAmount: Long?,

	@field:SerializedName("name")
	val name: String
)
