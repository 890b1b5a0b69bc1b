/*
 * Callback the supporting-file adapter calls with the tapped row's item; as a fun interface it
 * takes a lambda.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet.adapter

import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain

fun interface ProductSupportingFileListener {
    fun onClick(item: SalesmanSupportingFileDomain)
}
