package com.torritia.parangphapros.data.source.local.entitiy

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each property by its SerializedName key, so renaming a property keeps the JSON format
 * but changing a key does not. serverId stays null until a server id is assigned.
 */
data class SurveyResponseImageEntity(
    @SerializedName("imageId")
    var imageId: Long,

    @SerializedName("serverId")
    var serverId: Long?,

    @SerializedName("questionId")
    var questionId: Long,

    @SerializedName("questionTitle")
    var questionTitle: String,

    @SerializedName("visitId")
    var visitId: Long,

    @SerializedName("imageUri")
    var imageUri: String,

    @SerializedName("isDeleted")
    var isDeleted: Boolean,

    @SerializedName("errorMsg")
    var errorMsg: String = "",

    @SerializedName("statusUpload")
    var statusUpload: String? = null,

    @SerializedName("isSynchronize")
    var isSynchronize: Boolean
)
