/*
 * Read-only named setting with an active flag and content that may be null.
 */
package com.torritia.parangphapros.domain.model

data class ApplicationSettingDomain(
    val id: Int,

    val name: String,

    val active: Boolean,

    val content: String?
)
