/*
 * Maps the dashboard JSON payload to nested call plan summary and status objects, plus lists of
 * top products and top customers.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class DashboardResponse(

	@field:SerializedName("callPlanSummary")
	val callPlanSummary: CallPlanSummary,

	@field:SerializedName("callPlanStatus")
	val callPlanStatus: CallPlanStatus,

	@field:SerializedName("topProducts")
	val topProducts: List<TopProductsItem>,

	@field:SerializedName("topCustomers")
	val topCustomers: List<TopCustomersItem>
)
