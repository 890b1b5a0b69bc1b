/*
 * Room table of survey answers, each row holding one question's answer for a visit, with the
 * question title and option data kept beside the ids. Without a foreign key, deleting surveys or
 * questions leaves these rows.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.torritia.parangphapros.data.source.local.model.SurveyResponseOptionItem

@Entity(tableName = SurveyResponseEntity.TABLE_NAME)
data class SurveyResponseEntity(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("responseId")
    var responseId: Long,

    @SerializedName("questionId")
    var questionId: Long,

    @SerializedName("questionTitle")
    var questionTitle: String,

    @SerializedName("options")
    var options: List<SurveyResponseOptionItem>,

    @SerializedName("optionTitle")
    var optionTitle: String,

    @SerializedName("visitId")
    var visitId: Long,

    @SerializedName("imageSize")
    var imageSize: Int,

    @SerializedName("surveyId")
    var surveyId: Long?
){
    /**
     * Room ignores it, so it is never saved and reads back false; declared outside the
     * constructor, it is also left out of equals and copy.
     */
    @Ignore
    var isAnswerDeleted: Boolean = false

    companion object {
        const val TABLE_NAME = "surveyResponse"
        const val COL_VISIT_ID = "visitId"
        const val COL_QUESTION_ID = "questionId"
        const val COL_SURVEY_ID = "surveyId"
    }
}
