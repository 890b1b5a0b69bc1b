/*
 * Room table named attachment_upload of images per customer code, with sync, deletion and
 * upload-status fields.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An imageId of 0 lets Room assign a new key on insert; errorMsg starts empty and statusUpload
 * null.
 */
@Entity(tableName = "attachment_upload")
data class AttachmentImageEntity(
    @PrimaryKey(autoGenerate = true)
    var imageId: Long = 0,
    var customerCode: String,
    var imageCode: String?,
    var uri: String,
    var label: String?,
    var sequence: Int?,
    var isSynchronize: Boolean,
    var isDeleted: Boolean,
    var errorMsg: String = "",
    var statusUpload: String? = null
)
