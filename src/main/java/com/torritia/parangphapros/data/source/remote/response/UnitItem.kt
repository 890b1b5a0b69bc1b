/*
 * Describes one unit mapped by Gson from JSON keys; the id and name are required, the description
 * optional.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class UnitItem(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("id")
	val id: Long
)
