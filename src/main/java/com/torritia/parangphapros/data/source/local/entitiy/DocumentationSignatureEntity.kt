/*
 * Room row holding an image string for a visitId, plus serverId, upload and sync state.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * On insert, Room replaces an id of 0 with a generated key.
 */
@Entity(tableName = "documentation_signature")
data class DocumentationSignatureEntity(
  @PrimaryKey(autoGenerate = true)
  var id: Long,
  var serverId: Long?,
  var image: String,
  var timestamp: String,
  var isDeleted: Boolean,
  var errorMsg: String = "",
  var statusUpload: String? = null,
  var isSynchronize: Boolean,
  var visitId: Long
)
