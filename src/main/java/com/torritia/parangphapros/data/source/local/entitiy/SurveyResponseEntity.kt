package com.torritia.parangphapros.data.source.local.entitiy

import com.google.gson.annotations.SerializedName
import com.torritia.parangphapros.data.source.local.model.SurveyResponseOptionItem

/**
 * Holds one answer tied to a visit and question. surveyId is nullable, so responses may lack a
 * survey link.
 */
data class SurveyResponseEntity(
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
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and
     * copies start false.
     */
    var isAnswerDeleted: Boolean = false
}
