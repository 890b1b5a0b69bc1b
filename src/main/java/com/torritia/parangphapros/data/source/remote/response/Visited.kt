/*
 * Holds two counts read from a JSON response: visits with a sales order and visits without one.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class Visited(
    @SerializedName("withSalesOrder")
    val withSalesOrder: Int,
    @SerializedName("withoutSalesOrder")
    val withoutSalesOrder: Int
)
