/*
 * Room entity holding one survey's completion flag within a visit, also mapped to JSON through
 * Gson names; the companion constants give queries its table and column names.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = SurveyCompletedEntity.TABLE_NAME)
data class SurveyCompletedEntity(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Long,
    @SerializedName("visitId")
    val visitId: Long,
    @SerializedName("surveyId")
    val surveyId: Long,
    @SerializedName("isCompleted")
    val isComplete: Boolean
) {
    // New record; id 0 lets Room generate the key
    @Ignore
    constructor(visitId: Long, surveyId: Long, isComplete: Boolean) : this(0L, visitId, surveyId, isComplete)

    companion object {
        const val TABLE_NAME = "surveyCompleted"
        const val COL_VISIT_ID = "visitId"
        const val COL_SURVEY_ID = "surveyId"
        // Matches the property name isComplete, which Room uses as the column name, not the JSON
        // key isCompleted.
        const val COL_IS_COMPLETED = "isComplete"
    }
}
