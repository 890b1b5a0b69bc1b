/*
 * Holds one dashboard record decoded by Gson: id, title and URL, plus secretKey and
 * metabasePayload kept as plain strings.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class MetabaseDashboardUrlResponse(

	@field:SerializedName("secretKey")
	val secretKey: String,

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("title")
	val title: String,

	@field:SerializedName("metabasePayload")
	val metabasePayload: String,

	@field:SerializedName("url")
	val url: String
)
