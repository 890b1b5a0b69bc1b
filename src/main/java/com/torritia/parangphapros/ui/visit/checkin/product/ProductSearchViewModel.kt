package com.torritia.parangphapros.ui.visit.checkin.product

import androidx.lifecycle.ViewModel

import com.torritia.parangphapros.domain.model.ProductDomain

class ProductSearchViewModel : ViewModel() {

    var keyword = ""

    /**
     * The product name and the keyword are both lowercased, so matching ignores case; an empty
     * keyword keeps every product.
     */
    fun filterProducts(list: List<ProductDomain>): List<ProductDomain> =
        list.filter { it.name.lowercase().contains(keyword.lowercase()) }
}
