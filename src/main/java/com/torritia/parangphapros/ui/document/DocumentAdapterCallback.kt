/*
 * Passes a tapped supporting-file row from the adapter to its owner.
 */
package com.torritia.parangphapros.ui.document

import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain

interface DocumentAdapterCallback {
    fun onClick(data: SalesmanSupportingFileDomain)
}
