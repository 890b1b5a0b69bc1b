/*
 * Remote question record with its id, a type string and a nested SurveyItem.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class QuestionItem(

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("type")
	val type: String,

	@field:SerializedName("survey")
	val survey: SurveyItem
)
