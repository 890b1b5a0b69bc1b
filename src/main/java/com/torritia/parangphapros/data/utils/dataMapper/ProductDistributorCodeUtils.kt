/*
 * Picks a product's code for one distributor from the product's list of distributor codes.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.remote.response.DistributorProductCodeItem

object ProductDistributorCodeUtils {

    fun getDistributorCodeByDistributorId(
        productDistributors: List<DistributorProductCodeItem>,
        userDistributorId: Long
    ): String? {
        // Returns the code of the first entry whose distributor id matches, or null when the list
        // is empty or none matches.
        return productDistributors.find { it.distributor.id == userDistributorId }?.code
    }
}
