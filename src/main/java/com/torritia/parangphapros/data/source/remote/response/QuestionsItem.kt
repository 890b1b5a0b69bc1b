/*
 * Holds one survey question read from JSON by Gson: its sequence, title, type string, required
 * flag, image limit and answer options.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Entries in options and maxNbOfImage may be null, and options defaults to an empty list.
 */
data class QuestionsItem(

	@field:SerializedName("sequence")
	val sequence: Int,

	@field:SerializedName("options")
	val options: List<OptionsItem?> = emptyList(),

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("title")
	val title: String,

	@field:SerializedName("type")
	val type: String,

	@field:SerializedName("required")
	val required: Boolean,

	@field:SerializedName("maxNbOfImage")
	val maxNbOfImage: Int?
)
