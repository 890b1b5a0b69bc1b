/*
 * One restriction entry decoded by Gson: an id, a name and a field string, plus separate
 * attachment, mandatory and required flags.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Mandatory and required come from distinct JSON keys, so the two flags can differ.
 */
data class NooRestrictionResponseItem(

	@field:SerializedName("field")
	val field: String,

	@field:SerializedName("attachment")
	val attachment: Boolean,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("mandatory")
	val mandatory: Boolean,

	@field:SerializedName("required")
	val required: Boolean
)
