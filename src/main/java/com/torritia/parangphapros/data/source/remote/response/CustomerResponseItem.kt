/*
 * Maps one customer object from a JSON response to Kotlin properties, including nested image,
 * location, channel and category objects, with Gson binding each property to its annotated key.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Email, lastVisitTime and active are var, so they can be reassigned after parsing; the nullable
 * types mark values the payload may omit or send as null.
 */
data class CustomerResponseItem(

    @SerializedName("images")
    val images: List<ImagesItem>,

    @SerializedName("code")
    val code: String,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("channel")
    val channel: Channel?,

    @SerializedName("category")
    val category: CustomerCategory?,

    @SerializedName("email")
    var email: String?,

    @SerializedName("lastVisitTime")
    var lastVisitTime: String?,

    @SerializedName("active")
    var active: Boolean?,

    @SerializedName("orderLimit")
    val orderLimit: Long?,

    @SerializedName("pic")
    val pic: String?,

    @SerializedName("locations")
    val locations: List<Location>,

    @SerializedName("isDoctor")
    val isDoctor: Boolean,

    @SerializedName("mandatory")
    val mandatory: Boolean?,

    )
