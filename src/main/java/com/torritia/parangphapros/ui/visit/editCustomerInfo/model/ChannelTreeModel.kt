/*
 * Pairs a channel with its parent channels, which SpinnerAdapter joins in list order.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo.model

import com.torritia.parangphapros.domain.model.ChannelDomain

data class ChannelTreeModel (
    var item: ChannelDomain,
    var parents: MutableList<ChannelDomain>
)
