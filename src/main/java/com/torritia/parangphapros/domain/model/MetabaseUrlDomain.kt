/*
 * Immutable record pairing a Metabase payload and URL with an id, title and key.
 */
package com.torritia.parangphapros.domain.model

data class MetabaseUrlDomain(
    val secretKey: String,
    val id: Long,
    val title: String,
    val metabasePayload: String,
    val url: String,
)
