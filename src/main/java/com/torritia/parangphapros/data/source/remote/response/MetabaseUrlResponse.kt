/*
 * Decoded by Gson into one dashboard, named by title and id, together with its embedded URL
 * string.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class MetabaseUrlResponse(

	@field:SerializedName("dashboardTitle")
	val dashboardTitle: String,

	@field:SerializedName("dashboardId")
	val dashboardId: Long,

	@field:SerializedName("metabaseEmbeddedUrl")
	val metabaseEmbeddedUrl: String
)
