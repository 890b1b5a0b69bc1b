/*
 * Room row with the same columns as the visit signature table, but linked by leaveId instead of
 * visitId.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in its own table, separate from documentation_signature.
 */
@Entity(tableName = "documentationSignatureLeave")
data class DocumentationSignatureLeaveEntity(
  @PrimaryKey(autoGenerate = true)
  var id: Long,
  var serverId: Long?,
  var image: String,
  var timestamp: String,
  var isDeleted: Boolean,
  var errorMsg: String = "",
  var statusUpload: String? = null,
  var isSynchronize: Boolean,
  var leaveId: Long
)
