/*
 * Stores one Room row per date string, with Gson names matching the property names.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * isDone defaults to false when not passed to the constructor.
 */
@Entity(tableName = "absentDate")
data class AbsentDateEntity(
    @PrimaryKey
    @SerializedName(value = "date")
    val date: String,
    @SerializedName(value = "isDone")
    val isDone: Boolean = false
)
