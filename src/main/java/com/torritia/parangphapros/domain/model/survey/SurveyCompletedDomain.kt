package com.torritia.parangphapros.domain.model.survey

import com.google.gson.annotations.SerializedName

/**
 * A container for the survey completed
 *
 * visitId Visit that the survey belongs to
 */
data class SurveyCompletedDomain constructor (
    @SerializedName("id")
    val id: Long,
    @SerializedName("visitId")
    val visitId: Long,
    @SerializedName("surveyId")
    val surveyId: Long,
    @SerializedName("isComplete")
    val isComplete: Boolean,
) {
    /**
     * Secondary constructor for a record not yet stored: id is fixed at 0, so callers supply only
     * the visit, survey and completion flag.
     */
    constructor(visitId: Long, surveyId: Long, isComplete: Boolean) : this(
        id = 0,
        visitId = visitId,
        surveyId = surveyId,
        isComplete = isComplete,
    )
}
