package com.torritia.parangphapros.domain.model

import java.math.BigDecimal

/**
 * Domain-layer mapping for applied promotion details
 */
data class PromotionAppliedDomain(
    var promotionsApplied: Long,
    var tierApplied: String? = null,
    var distributorOwned: Boolean?,
    var bonusQty: Int? = null,
    var discountAmount: BigDecimal = BigDecimal.ZERO,
    var salesAmountBeforeDiscount: Double = 0.0,
    var budgetLimited: Boolean = false
)
