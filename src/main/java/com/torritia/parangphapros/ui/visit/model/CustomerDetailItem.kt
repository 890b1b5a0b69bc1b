/*
 * One title/value row of customer detail, with optional locations and an edit flag.
 */
package com.torritia.parangphapros.ui.visit.model

import com.torritia.parangphapros.ui.visit.editCustomerLocation.model.LocationWithCheckmarkModel

data class CustomerDetailItem(
    var title: String = "",
    var value: String = "",
    val location: List<LocationWithCheckmarkModel> = listOf(),
    val isCanEdit: Boolean = false
)
