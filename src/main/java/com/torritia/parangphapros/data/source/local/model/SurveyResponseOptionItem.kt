/*
 * Gson maps the JSON keys "id" and "title" onto these fields, even if renamed.
 */
package com.torritia.parangphapros.data.source.local.model

import com.google.gson.annotations.SerializedName

data class SurveyResponseOptionItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String
)
