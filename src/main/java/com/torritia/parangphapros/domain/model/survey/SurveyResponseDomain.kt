/*
 * Gson-mapped answer to one question; extra options merge with the decoded ones for reading.
 */
package com.torritia.parangphapros.domain.model.survey

import com.google.gson.annotations.SerializedName

data class SurveyResponseDomain(
    @SerializedName("responseId")
    var responseId: Long,
    @SerializedName("questionId")
    var questionId: Long,
    @SerializedName("questionTitle")
    var questionTitle: String,
    @SerializedName("options")
    var options: List<SurveyResponseOptionDomain>,
    @SerializedName("optionTitle")
    var optionTitle: String,
    @SerializedName("visitId")
    var visitId: Long,
    @SerializedName("imageSize")
    var imageSize: Int,
    @SerializedName("images")
    var images: List<SurveyImageDomain>,
    @SerializedName("surveyId")
    var surveyId: Long?
) {
    /**
     * This and otherOptions are body properties, so equals, hashCode, copy and toString ignore
     * them.
     */
    var isAnswerDeleted: Boolean = false
    var otherOptions: List<SurveyResponseOptionDomain> = emptyList()

    /**
     * Recomputed on each read: both lists joined, duplicates kept, ordered by ascending id, e.g.
     * ids 3,1 plus 2 give 1,2,3.
     */
    val readOnlyResponseOptions: List<SurveyResponseOptionDomain>
        get() = (options + otherOptions).sortedBy { it.id }
}
