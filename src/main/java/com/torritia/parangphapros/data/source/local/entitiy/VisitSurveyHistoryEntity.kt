/*
 * Links one visit to one survey in the Room table named by TABLE_NAME; Room generates the id when
 * it is left at 0.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = VisitSurveyHistoryEntity.TABLE_NAME)
data class VisitSurveyHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("visitId")
    val visitId: Long,

    @SerializedName("surveyId")
    val surveyId: Long
) {
    companion object {
        const val TABLE_NAME = "visitSurveyHistory"
        /**
         * Matches the visitId property, which Room uses as its column name.
         */
        const val COL_VISIT_ID = "visitId"
    }
}
