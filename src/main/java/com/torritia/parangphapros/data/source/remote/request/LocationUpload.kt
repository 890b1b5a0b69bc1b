/*
 * Holds a location's code, name, address and optional coordinates for upload.
 */
package com.torritia.parangphapros.data.source.remote.request

data class LocationUpload(
        var code: String,
        var name: String,
        var address: String,
        var lat: Double?,
        var lon: Double?,
        val area: Area?
)
