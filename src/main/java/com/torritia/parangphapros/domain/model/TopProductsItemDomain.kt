/*
 * Holds a product's name and quantity, with an optional unit name.
 */
package com.torritia.parangphapros.domain.model

data class TopProductsItemDomain(
    val quantity: Int,
    val name: String,
    val unitName: String?
)
