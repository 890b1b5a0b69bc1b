/*
 * One order line with name, quantity and subtotal, all kept as strings.
 */
package com.torritia.parangphapros.ui.visit.model

data class OrderItem(
    var name: String,
    var qty: String,
    var subTotal: String
)
