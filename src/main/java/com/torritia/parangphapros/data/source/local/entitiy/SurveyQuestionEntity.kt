/*
 * Room table of survey questions, each tied to one survey by surveyId; deleting a survey cascades
 * to its questions and, through the option table's key, to their options.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Surveys must be inserted before their questions, since a surveyId with no survey row violates
 * this foreign key.
 */
@Entity(
    tableName = SurveyQuestionEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = SurveyEntity::class, parentColumns = ["surveyId"], childColumns = ["surveyId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class SurveyQuestionEntity(
    @PrimaryKey
    @SerializedName("questionId")
    var questionId: Long,

    @SerializedName("title")
    var title: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("surveyId")
    var surveyId: Long,

    @SerializedName("sequence")
    var sequence: Int,

    @SerializedName("required")
    var required: Boolean,

    @SerializedName("maxNbOfImage")
    var maxNbOfImage: Int?
) {
    companion object {
        const val TABLE_NAME = "surveyQuestion"
        const val COL_QUESTION_ID = "questionId"
    }
}
