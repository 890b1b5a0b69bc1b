package com.torritia.parangphapros.data.source.remote.request

import com.google.gson.annotations.SerializedName

/**
 * A product offered during the visit, sent by its id only.
 */
data class ProductOffered(
        @SerializedName("productId")
        var productId: Long
)
