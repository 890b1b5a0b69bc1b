package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room table of captured images; errorMsg defaults to an empty string and statusUpload to null, so
 * a fresh row carries no upload outcome.
 */
@Entity(tableName = "history_images", indices = [Index(value = ["image_id"])])
data class ImageEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "image_id")
    var imageId: Long = 0L,
    @ColumnInfo(name = "customer_code")
    var customerCode: String,
    @ColumnInfo(name = "image_code")
    var imageCode: String?,
    @ColumnInfo(name = "uri")
    var uri: String,
    @ColumnInfo(name = "sequence")
    var sequence: Int?,
    @ColumnInfo(name = "is_synchronize")
    var isSynchronize: Boolean,
    @ColumnInfo(name = "isDeleted")
    var isDeleted: Boolean,
    @ColumnInfo(name = "error_msg")
    var errorMsg: String = "",
    @ColumnInfo(name = "status_upload")
    var statusUpload: String? = null
)
