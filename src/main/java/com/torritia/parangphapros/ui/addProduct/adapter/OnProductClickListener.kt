/*
 * Callback interface that receives the product a user tapped in a list.
 */
package com.torritia.parangphapros.ui.addProduct.adapter

import com.torritia.parangphapros.domain.model.ProductDomain

fun interface OnProductClickListener {
    fun onClick(item: ProductDomain)
}
