/*
 * Mutable wrapper holding a single quantity value as an Int.
 */
package com.torritia.parangphapros.domain.model

data class ProductRecommendationDomain(
    var quantity: Int,
)
