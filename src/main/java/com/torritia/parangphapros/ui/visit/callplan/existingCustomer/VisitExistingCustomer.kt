/*
 * Pairs one customer with an optional visit for a row in the existing-customer list.
 */
package com.torritia.parangphapros.ui.visit.callplan.existingCustomer

import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.Visit

data class VisitExistingCustomer(
    var visit: Visit?,
    var customer: Customer
)
