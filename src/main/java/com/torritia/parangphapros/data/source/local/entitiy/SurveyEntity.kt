package com.torritia.parangphapros.data.source.local.entitiy

import com.google.gson.annotations.SerializedName

data class SurveyEntity(
    @SerializedName("surveyId")
    var surveyId: Long,

    @SerializedName("name")
    var name: String,

    @SerializedName("active")
    var active: Boolean,

    @SerializedName("startDate")
    var startDate: String,

    @SerializedName("endDate")
    var endDate: String,

    @SerializedName("channels")
    var channels: List<ChannelEntity>,

    @SerializedName("categories")
    var categories: List<CustomerCategoryEntity>,

    @SerializedName("excludedCustomers")
    var excludedCustomers: List<Long> = listOf(),

    @SerializedName("customerTypesApplied")
    val customerTypesApplied: List<String>
)
