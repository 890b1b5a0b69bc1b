/*
 * Carries a customer's values, with a list of LocationUpload entries, in one mutable data class.
 */
package com.torritia.parangphapros.data.source.remote.request

/**
 * Only imageSequences has a default, which is null.
 */
data class CustomerUpload(
    var code: String,
    var name: String,
    var phone: String?,
    var email: String?,
    var channelId: Long?,
    var categoryId: Long?,
    var imageSequences: Map<String, Int>? = null,
    var pic: String?,
    var locations: List<LocationUpload>,
    var isDoctor: Boolean,
)
