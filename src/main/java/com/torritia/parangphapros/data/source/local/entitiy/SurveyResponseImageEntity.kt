/*
 * Defines one Room row of the surveyResponseImage table for an image tied to a survey question and
 * a visit. The row carries the image URI, a deleted flag, upload status and error text, and a sync
 * flag. The same property names serve as Gson JSON keys.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = SurveyResponseImageEntity.TABLE_NAME)
data class SurveyResponseImageEntity(
    @PrimaryKey(autoGenerate = true)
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
) {
    companion object {
        const val TABLE_NAME = "surveyResponseImage"
        const val COL_IMAGE_ID = "imageId"
        const val COL_SERVER_ID = "serverId"
        const val COL_VISIT_ID = "visitId"
        const val COL_IS_DELETED = "isDeleted"
        const val COL_ERROR = "errorMsg"
        const val COL_STATUS_UPLOAD = "statusUpload"
        const val COL_IS_SYNCHRONIZED = "isSynchronize"
    }
}
