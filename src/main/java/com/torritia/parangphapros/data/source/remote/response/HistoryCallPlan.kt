/*
 * Links a call plan id to its Employee, both read by Gson.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class HistoryCallPlan(
    @SerializedName("id")
    val id: Long,

    @SerializedName("employee")
    val employee: Employee

)
