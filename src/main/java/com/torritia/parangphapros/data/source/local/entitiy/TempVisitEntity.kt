/*
 * Stores two string payloads for a visit in the tempVisit table; visitId is the primary key, so
 * each visit has at most one row.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TempVisitEntity.TABLE_NAME)
data class TempVisitEntity(
    @PrimaryKey
    val visitId: Long,
    val visit: String,
    val visitUpload: String
) {
    companion object {
        const val TABLE_NAME = "tempVisit"
        const val COL_ID = "visitId"
    }
}
