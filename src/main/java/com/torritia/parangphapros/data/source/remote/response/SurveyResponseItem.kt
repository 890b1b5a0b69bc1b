/*
 * Represents one answered question in JSON: its title, question, answers, optional file URIs,
 * answer time string and survey checksum.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The answer and fileUri properties map to the plural keys "answers" and "fileUris".
 */
data class SurveyResponseItem(
    @SerializedName("questionTitle")
    val questionTitle: String,

    @SerializedName("question")
    val question: QuestionItem?,

    @SerializedName("answers")
    val answer: List<AnswerItem>,

    @SerializedName("fileUris")
    val fileUri: List<FileUri>? = emptyList(),

    @SerializedName("answeredAt")
    val answeredAt: String,

    @SerializedName("surveyChecksum")
    val surveyChecksum: String?,
)
