/*
 * Maps an employee branch's JSON id and non-null name string.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class EmployeeBranchResponse(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String
)
