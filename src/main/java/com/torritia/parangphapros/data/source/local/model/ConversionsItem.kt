/*
 * Immutable record pairing a position with its integer conversion value.
 */
package com.torritia.parangphapros.data.source.local.model

data class ConversionsItem(
    val position: PositionItem,
    val conversionValue: Int
)
