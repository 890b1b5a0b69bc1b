/*
 * Callback that receives the whole customer-and-visit item of a tapped row.
 */
package com.torritia.parangphapros.ui.visit.customers

import com.torritia.parangphapros.ui.visit.callplan.existingCustomer.VisitExistingCustomer

interface OnCustomerClickListener {
    fun onClick(item: VisitExistingCustomer)
}
