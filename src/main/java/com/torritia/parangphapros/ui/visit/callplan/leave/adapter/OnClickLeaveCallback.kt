/*
 * Callback that gets a leave row's plan on tap; a lambda can implement it.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave.adapter

import com.torritia.parangphapros.domain.model.LeavePlanDomain

fun interface OnClickLeaveCallback {
    fun onClick(data: LeavePlanDomain)
}
