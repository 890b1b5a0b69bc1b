/*
 * Room table documentationPhotoLeave: each row has the same photo columns as documentation_photo,
 * but is tied to a leave through leaveId instead of a visit.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "documentationPhotoLeave")
data class DocumentationPhotoLeaveEntity(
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
    var leaveId: Long
)
