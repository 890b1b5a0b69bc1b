/*
 * An id and title pair filled from JSON by Gson.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class OptionsItem(

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("title")
	val title: String
)
