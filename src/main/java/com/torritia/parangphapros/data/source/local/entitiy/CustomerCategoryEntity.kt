/*
 * Room row for the customer_category table: a name keyed by customerCategoryId.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "customer_category")
data class CustomerCategoryEntity(
    @PrimaryKey
    val customerCategoryId:Long,
    val name:String,
)
