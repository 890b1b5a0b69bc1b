/*
 * Holds one survey image by URI, with sync and deletion flags, upload status, error text and an
 * optional server id.
 */
package com.torritia.parangphapros.domain.model.survey

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes each field under its own property name.
 */
data class SurveyImageDomain (
    @SerializedName("id")
    var id: Long,
    @SerializedName("imageUri")
    var imageUri: String,
    @SerializedName("isSynchronized")
    var isSynchronized: Boolean,
    @SerializedName("isDeleted")
    var isDeleted: Boolean,
    @SerializedName("errorMsg")
    var errorMsg: String = "",
    @SerializedName("statusUpload")
    var statusUpload: String? = null,
    @SerializedName("serverId")
    var serverId: Long?
)
