package com.torritia.parangphapros.data.source.local.entitiy

/**
 * Same shape as the visit signature record, but keyed to a leave through leaveId; serverId is null
 * until known.
 */
data class DocumentationSignatureLeaveEntity(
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
