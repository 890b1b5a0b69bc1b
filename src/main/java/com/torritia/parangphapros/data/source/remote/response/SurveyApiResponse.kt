/*
 * Carries one survey read from JSON: id, name, active flag, start and end dates, its QuestionsItem
 * list, the customer categories, channels and types it applies to, and excluded customer ids.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings, and customerTypesApplieds may itself be null, not just its entries.
 */
data class SurveyApiResponse(

	@field:SerializedName("endDate")
	val endDate: String,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("questions")
	val questions: List<QuestionsItem?> = emptyList(),

	@field:SerializedName("active")
	val active: Boolean,

	@field:SerializedName("customerCategoriesApplieds")
	val customerCategoriesApplieds: List<CustomerCategory?>,

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("customerChannelsApplieds")
	val customerChannelsApplieds: List<Channel?>,

	@field:SerializedName("startDate")
	val startDate: String,

	@field:SerializedName("excludedCustomers")
	val excludedCustomers: List<Long?> = emptyList(),

	@field:SerializedName("customerTypesApplieds")
	val customerTypesApplieds: List<String?>?
)
