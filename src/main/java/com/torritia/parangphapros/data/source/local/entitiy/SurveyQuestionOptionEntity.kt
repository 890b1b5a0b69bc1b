/*
 * Room table of answer choices, each belonging to one question through questionId.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Deleting a question removes its options; an option whose questionId has no question row is
 * rejected, so questions go in first.
 */
@Entity(
    tableName = SurveyQuestionOptionEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = SurveyQuestionEntity::class, parentColumns = ["questionId"],
            childColumns = ["questionId"], onDelete = ForeignKey.CASCADE
        )
    ]
)
data class SurveyQuestionOptionEntity(
    @PrimaryKey
    @SerializedName("optionId")
    var optionId: Long,

    @SerializedName("title")
    var title: String,

    @SerializedName("questionId")
    var questionId: Long
) {
    /**
     * Query column names, matching the property names Room uses as columns.
     */
    companion object {
        const val TABLE_NAME = "surveyQuestionOption"
        const val COL_OPTION_ID = "optionId"
        const val COL_QUESTION_ID = "questionId"
    }
}
