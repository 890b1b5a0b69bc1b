/*
 * Holds one customer category, its name and numeric id, as read from JSON.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class CustomerCategory(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Long
)
