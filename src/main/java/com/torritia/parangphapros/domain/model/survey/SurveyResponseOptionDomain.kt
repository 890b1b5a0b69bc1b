/*
 * Gson-mapped option whose id sets its place in readOnlyResponseOptions and whose isSelected marks
 * a choice.
 */
package com.torritia.parangphapros.domain.model.survey

import com.google.gson.annotations.SerializedName

data class SurveyResponseOptionDomain(
    @SerializedName("id")
    var id: Long,
    @SerializedName("title")
    var title: String,
    @SerializedName("isSelected")
    var isSelected: Boolean,
)
