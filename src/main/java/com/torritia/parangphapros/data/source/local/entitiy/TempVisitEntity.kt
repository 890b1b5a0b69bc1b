package com.torritia.parangphapros.data.source.local.entitiy

/**
 * Both visit and visitUpload are held as plain strings, so callers must encode and parse them.
 */
data class TempVisitEntity(
    val visitId: Long,
    val visit: String,
    val visitUpload: String
)
