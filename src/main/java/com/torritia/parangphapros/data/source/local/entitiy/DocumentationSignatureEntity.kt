package com.torritia.parangphapros.data.source.local.entitiy

/**
 * Local signature record tied to a visit; serverId stays null until a server id is assigned, and
 * errorMsg defaults to empty.
 */
data class DocumentationSignatureEntity(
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
