/*
 * Holds the parts used to build employee and product image URLs and a shared timestamp, and maps
 * pending image codes to upload sequence numbers.
 */
package com.torritia.parangphapros.data.utils

import com.torritia.parangphapros.domain.model.ImageDomain

object ImageUtils {
    var BASE_URL: String = System.getProperty("api.base.url", "https://api.example")
    const val USER_IMAGE_URL = "/api/employees/"
    const val PRODUCT_IMAGE_URL = "/api/products/"
    var timestamp: String? = null

    fun getImageSequenceMap(input: List<ImageDomain>): Map<String, Int> {
        return input.filter {
            // A missing sequence becomes 0; duplicate codes keep the last one's sequence.
            it.imageCode != null && !it.isSynchronized && it.label == null
        }.map { it.imageCode!! to (it.sequence ?: 0) }.toMap()
    }
}
