/*
 * Describes a channel that can nest its parent channel, so JSON parents form a chain ending at
 * null.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("parent")
    val parent: Channel?
)
