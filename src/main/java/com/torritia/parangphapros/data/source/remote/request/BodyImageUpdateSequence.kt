/*
 * Wraps a single integer sequence value in a mutable data class.
 */
package com.torritia.parangphapros.data.source.remote.request

data class BodyImageUpdateSequence(
    var seq: Int,
)
