/*
 * Holds one leave conversion period, bounded by from and to, with its conversions.
 */
package com.torritia.parangphapros.domain.model

data class LeaveConversionDomain(
    val id: Long,
    val from: String,
    val to: String,
    val conversions: List<ConversionsDomain>,
)
