/*
 * Converts products between the stored ProductOfferedItem, the ProductDomain model and the
 * server's ProductItem. The local and domain forms copy the same four fields, and the key is
 * renamed between id and productId. Each public list method maps element by element and keeps the
 * order. Only the single-item mappers are private, so callers always pass lists.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.model.ProductOfferedItem
import com.torritia.parangphapros.data.source.remote.response.ProductItem
import com.torritia.parangphapros.domain.model.ProductDomain

object ProductDataMapper {

    // for mapping local entities to domain model

    fun mapProductOfferedItemsToProductDomains(items: List<ProductOfferedItem>): List<ProductDomain> =
        items.map { mapProductOfferedItemToProductDomain(it) }

    private fun mapProductOfferedItemToProductDomain(item: ProductOfferedItem): ProductDomain =
        ProductDomain(
            productId = item.id,
            name = item.name,
            isSynchronized = item.isSynchronized,
            uploadStatus = item.uploadStatus
        )

    // for mapping domain models to local entities

    fun mapProductDomainsToProductOfferedItems(items: List<ProductDomain>): List<ProductOfferedItem> =
        items.map { mapProductDomainToProductOfferedItem(it) }

    private fun mapProductDomainToProductOfferedItem(item: ProductDomain): ProductOfferedItem =
        ProductOfferedItem(
            id = item.productId,
            name = item.name,
            isSynchronized = item.isSynchronized,
            uploadStatus = item.uploadStatus
        )

    // for mapping DTOs to local entities

    fun mapProductItemsToProductOfferedItems(items: List<ProductItem>): List<ProductOfferedItem> =
        items.map { mapProductItemToProductOfferedItem(it) }

    /**
     * Products arriving from the server are marked as already synchronized with no upload status,
     * because this mapper reads only id and name from the DTO.
     */
    private fun mapProductItemToProductOfferedItem(item: ProductItem): ProductOfferedItem =
        ProductOfferedItem(
            id = item.id,
            name = item.name,
            isSynchronized = true,
            uploadStatus = null
        )

}
