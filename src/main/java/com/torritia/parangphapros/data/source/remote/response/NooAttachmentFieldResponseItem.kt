/*
 * One attachment field as Gson decodes it, keyed by id, with a label, a required flag and an
 * integer seq.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class NooAttachmentFieldResponseItem(

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("label")
	val label: String,

	@field:SerializedName("required")
	val required: Boolean,

	@field:SerializedName("seq")
	val seq: Int
)
