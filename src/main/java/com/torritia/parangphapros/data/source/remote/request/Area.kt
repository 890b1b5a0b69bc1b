/*
 * Holds an area's numeric id and name as an immutable pair.
 */
package com.torritia.parangphapros.data.source.remote.request

data class Area(
    val id: Long,
    val name: String
)
