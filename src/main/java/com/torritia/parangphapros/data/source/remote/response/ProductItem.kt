/*
 * Minimal product reference from a remote response: only its numeric id and name.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class ProductItem(

    @field:SerializedName("id")
    val id: Long,

    @field:SerializedName("name")
    val name: String
)
