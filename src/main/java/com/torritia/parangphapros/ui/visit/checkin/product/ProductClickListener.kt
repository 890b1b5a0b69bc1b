/*
 * Single-method callback, usable as a lambda, that receives a clicked product.
 */
package com.torritia.parangphapros.ui.visit.checkin.product

import com.torritia.parangphapros.domain.model.ProductDomain

fun interface ProductClickListener {
    fun onClick(item: ProductDomain)
}
