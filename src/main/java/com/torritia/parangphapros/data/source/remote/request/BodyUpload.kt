/*
 * Groups call plan, customer and location data; only uuid has a default, so the other three must
 * always be passed.
 */
package com.torritia.parangphapros.data.source.remote.request

data class BodyUpload(
    var uuid: String = "",
    var callPlan: CallPlan?,
    var customer: CustomerUpload?,
    var locations: List<LocationUpload>
)
