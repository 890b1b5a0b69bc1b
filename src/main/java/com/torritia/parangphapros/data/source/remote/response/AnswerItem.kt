/*
 * Pairs an answer title with the chosen OptionsItem, which may be null.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class AnswerItem(
    @SerializedName("answerTitle")
    val answerTitle: String,
    @SerializedName("answerOpted")
    val answerOpted: OptionsItem?
)
