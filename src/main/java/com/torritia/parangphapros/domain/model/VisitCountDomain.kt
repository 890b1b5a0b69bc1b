/*
 * Holds a visited count beside a total count, both plain integers.
 */
package com.torritia.parangphapros.domain.model

data class VisitCountDomain(
    val visited: Int,
    val total: Int
)
