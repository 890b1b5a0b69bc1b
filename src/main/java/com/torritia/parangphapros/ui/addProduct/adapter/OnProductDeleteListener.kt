/*
 * Callback interface that receives the product whose delete control was tapped.
 */
package com.torritia.parangphapros.ui.addProduct.adapter

import com.torritia.parangphapros.domain.model.ProductDomain

fun interface OnProductDeleteListener {
    fun onDelete(item: ProductDomain)
}
