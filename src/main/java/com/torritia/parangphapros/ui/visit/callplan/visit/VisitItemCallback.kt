/*
 * Single-method listener for a tapped Visit; being a fun interface, it can be given as a lambda.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit

import com.torritia.parangphapros.domain.model.Visit

fun interface VisitItemCallback {
    fun onClick(data: Visit)
}
