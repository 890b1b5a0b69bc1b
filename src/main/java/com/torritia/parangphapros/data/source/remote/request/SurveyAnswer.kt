/*
 * Pairs an answer's title with the chosen option, which may be null.
 */
package com.torritia.parangphapros.data.source.remote.request

import com.google.gson.annotations.SerializedName

data class SurveyAnswer(
        @SerializedName("answerTitle")
        var answerTitle: String,
        @SerializedName("answerOpted")
        var answerOpted: SurveyOption?
)
