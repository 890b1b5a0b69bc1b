/*
 * Room join table linking customers to locations by code; each pair appears once and deleting
 * either parent removes its links.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Only locationCode needs its own index, since the composite key already leads with customerCode.
 */
@Entity(
    primaryKeys = ["customerCode", "locationCode"],
    foreignKeys = [
        ForeignKey(
            entity = CustomerEntity::class, parentColumns = ["code"], childColumns = ["customerCode"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = LocationEntity::class, parentColumns = ["code"], childColumns = ["locationCode"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["locationCode"])]
)
data class CustomerLocationCrossRef(
    val customerCode: String,
    val locationCode: String
)
