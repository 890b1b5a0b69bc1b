/*
 * Maps a distributor's JSON id and name; name may be null.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class Distributor(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?
)
