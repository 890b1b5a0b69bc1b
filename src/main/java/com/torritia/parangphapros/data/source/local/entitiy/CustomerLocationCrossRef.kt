package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity

/**
 * The composite key lets each customer/location code pair be stored only once. Rows link by code
 * strings, not by ids.
 */
@Entity(primaryKeys = ["customerCode", "locationCode"])
data class CustomerLocationCrossRef(
    val customerCode: String,
    val locationCode: String
)
