package com.torritia.parangphapros.data.source.local.entitiy

/**
 * Plain holder; id and name are mutable, active is fixed once constructed.
 */
data class AbsentReasonEntity(
    var id: Long,
    var name: String,
    val active: Boolean
)
