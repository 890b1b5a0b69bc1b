/*
 * Maps a division's JSON id, name and canVisitEvent flag; all three are declared non-null types.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class Division(
    @SerializedName("canVisitEvent")
    val canVisitEvent: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Long
)
