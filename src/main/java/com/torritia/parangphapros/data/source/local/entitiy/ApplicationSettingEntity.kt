package com.torritia.parangphapros.data.source.local.entitiy

/**
 * content is nullable, so callers must handle a setting with no content.
 */
data class ApplicationSettingEntity(
    val id: Int,
    val name: String,
    val active: Boolean,
    val content: String?
)
