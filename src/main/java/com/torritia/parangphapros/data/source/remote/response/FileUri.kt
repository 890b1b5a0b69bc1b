/*
 * Pairs a survey response id with a file URI string, mapped by Gson.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class FileUri(
    @field:SerializedName("surveyResponseId") val surveyResponseId: Long,
    @field:SerializedName("uri") val uri: String
)
