/*
 * Bundles one survey question, its title and its answers into a single upload body.
 */
package com.torritia.parangphapros.data.source.remote.request

import com.google.gson.annotations.SerializedName

data class SurveyResponseUpload(
        @SerializedName("questionTitle")
        var questionTitle: String,
        @SerializedName("question")
        var question: SurveyQuestion,
        @SerializedName("answers")
        var answers: List<SurveyAnswer>
)
