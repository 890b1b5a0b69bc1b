/*
 * Room table documentation_photo: each row is a described, timestamped image tied to a visit by
 * visitId, carrying upload status, error text, and sync and deletion flags.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "documentation_photo")
data class DocumentationPhotoEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var serverId: Long?,
    var description: String,
    var image: String,
    var timestamp: String,
    var isDeleted: Boolean,
    var errorMsg:String = "",
    var statusUpload: String? = null,
    var isSynchronize: Boolean,
    var visitId: Long
)
