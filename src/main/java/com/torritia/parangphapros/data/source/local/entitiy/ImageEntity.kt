/*
 * Defines the Room table "image": each row ties a uri to a customerCode, with optional imageCode
 * and sequence, sync and deletion flags, and upload status and error text.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "image", indices = [Index(value = ["imageId"])])
data class ImageEntity(
    @PrimaryKey(autoGenerate = true)
    var imageId: Long = 0L,
    var customerCode: String,
    var imageCode: String?,
    var uri: String,
    var sequence: Int?,
    var isSynchronize: Boolean,
    var isDeleted: Boolean,
    var errorMsg: String = "",
    var statusUpload: String? = null
)
