/*
 * Room entity for a salesman supporting file, keyed by an id the caller supplies rather than one
 * Room generates, and tied to all products or to listed product ids.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "salesmanSupportingFile")
data class SalesmanSupportingFileEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Long,
    @ColumnInfo(defaultValue = "")
    var name: String,
    @ColumnInfo(defaultValue = "")
    var fileName: String,
    @ColumnInfo(defaultValue = "NULL")
    var downloadId: Long? = null,
    val allProducts: Boolean,
    val products: List<Long>
)
