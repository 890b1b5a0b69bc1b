/*
 * Maps an employee record from JSON, including a nested Position and a list of Division objects,
 * plus Boolean flags for signature and photo capture.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Only code, active, id, divisions and the two Boolean flags are declared non-null; the other six
 * fields are nullable.
 */
data class Employee(
    @SerializedName("code")
    val code: String,

    @SerializedName("address")
    val address: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("active")
    val active: Boolean,

    @SerializedName("id")
    val id: Long,

    @SerializedName("position")
    val position: Position?,

    @SerializedName("distributorId")
    val distributorId: Long?,

    @SerializedName("distributorEmployeeCode")
    val distributorEmployeeCode: String?,

    @SerializedName("divisions")
    val divisions: List<Division>,

    @SerializedName("requestCustomerSignature")
    val requestCustomerSignature: Boolean,

    @SerializedName("captureActivityPhoto")
    val captureActivityPhoto: Boolean,
)
