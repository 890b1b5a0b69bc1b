/*
 * Pairs a leave with a mutable selection flag, false by default.
 */
package com.torritia.parangphapros.ui.absent

import com.torritia.parangphapros.domain.model.LeaveDomain

data class LeaveAbsentData(
    val leave: LeaveDomain,
    var isSelected: Boolean = false
)
