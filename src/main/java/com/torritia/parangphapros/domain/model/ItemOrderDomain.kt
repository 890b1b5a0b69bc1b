/*
 * Order line tying a product to an order number, with applied promotions and BigDecimal discount,
 * tax and previous-discount amounts that default to zero.
 */
package com.torritia.parangphapros.domain.model

import java.math.BigDecimal

data class ItemOrderDomain(
    var itemOrderId: Long?,
    var orderNumber: String,
    var product: ProductDomain,
    var discountAmount: BigDecimal = BigDecimal.ZERO,
    var promotionsApplied: List<PromotionAppliedDomain>,
    var taxAmount: BigDecimal = BigDecimal.ZERO,
    var previousDiscount: BigDecimal = BigDecimal.ZERO
)
