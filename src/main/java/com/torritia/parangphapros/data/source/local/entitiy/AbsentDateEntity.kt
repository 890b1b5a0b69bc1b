package com.torritia.parangphapros.data.source.local.entitiy

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the "date" and "isDone" keys; isDone is false unless set.
 */
data class AbsentDateEntity(
    @SerializedName(value = "date")
    val date: String,
    @SerializedName(value = "isDone")
    val isDone: Boolean = false
)
