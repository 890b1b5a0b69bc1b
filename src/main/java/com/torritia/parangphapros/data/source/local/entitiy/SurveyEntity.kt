/*
 * Room table of surveys keyed by surveyId, with Gson names for JSON mapping; question rows
 * reference it through a cascading foreign key, so deleting a survey removes its questions.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = SurveyEntity.TABLE_NAME)
data class SurveyEntity(
    @PrimaryKey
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
) {
    /**
     * Column names for query strings; each must equal its property name, which is the column name
     * Room derives, or queries using it break.
     */
    companion object {
        const val TABLE_NAME = "survey"
        const val COL_SURVEY_ID = "surveyId"
        const val COL_STARD_DATE = "startDate"
        const val COL_END_DATE = "endDate"
        const val COL_IS_MANDATORY = "active"
    }
}
