/*
 * Holds a date string and a done flag, mapped by Gson from the declared JSON keys.
 */
package com.torritia.parangphapros.domain.model

import com.google.gson.annotations.SerializedName

data class AbsentDateDomain(

	@SerializedName("date")
	val date: String,

    @SerializedName("isDone")
    val isDone: Boolean
)
