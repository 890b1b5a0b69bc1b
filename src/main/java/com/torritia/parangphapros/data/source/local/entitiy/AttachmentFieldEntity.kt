package com.torritia.parangphapros.data.source.local.entitiy

/**
 * sequence gives display order; required marks fields that must be filled.
 */
data class AttachmentFieldEntity(
    var id: Long,
    var field: String,
    var name: String,
    var required: Boolean,
    var sequence: Int
)
