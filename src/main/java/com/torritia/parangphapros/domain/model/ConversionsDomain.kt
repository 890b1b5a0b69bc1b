/*
 * Pairs a position with an integer conversion value, both read-only.
 */
package com.torritia.parangphapros.domain.model

data class ConversionsDomain(
    val position: PositionDomain,
    val conversionValue: Int
)
