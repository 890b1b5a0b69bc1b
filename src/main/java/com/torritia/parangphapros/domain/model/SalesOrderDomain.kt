package com.torritia.parangphapros.domain.model

/**
 * This is domain-layer mapping for SalesOrder
 */

data class SalesOrderDomain(
    var orderNumber: String,
    var timestamp: String? = null,
    var visitId: Long,
    var isSynchronize: Boolean,
    var uploadStatus: String,
    var salesAmount: Long = 0,
    var errorMsg: String,
    var uuid: String?,
    var remark: String,
    var estimatedDeliveryDate: String,
    var isFetchedFromServer: Boolean,
    var salesAmountAfterTax: Long,
    var tax: Double?
)
