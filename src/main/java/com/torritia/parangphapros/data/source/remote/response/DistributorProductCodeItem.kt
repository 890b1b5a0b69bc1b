/*
 * Pairs a code string with a nested Distributor object, parsed from JSON.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class DistributorProductCodeItem(
    @SerializedName("distributor")
    val distributor: Distributor,

    @SerializedName("code")
    val code: String
)
