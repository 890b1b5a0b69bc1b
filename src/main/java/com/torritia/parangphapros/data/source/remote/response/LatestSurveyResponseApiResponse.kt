/*
 * Holds the latest answer to one survey question: the question, its titles, any chosen option, an
 * optional file code and answer time, and a checksum.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id is read into responseId, so the Kotlin name differs from the wire name.
 */
data class LatestSurveyResponseApiResponse(
    @SerializedName("question")
    val question: QuestionItem,

    @SerializedName("questionTitle")
    val questionTitle: String,

    @SerializedName("answerTitle")
    val answerTitle: String,

    @SerializedName("answeredAt")
    val answeredAt: String?,

    @SerializedName("fileCode")
    val fileCode: String?,

    @SerializedName("answerOpted")
    val answerOpted: OptionsItem?,

    @SerializedName("id")
    val responseId: Long,

    @SerializedName("surveyChecksum")
    val surveyChecksum: String?
)
