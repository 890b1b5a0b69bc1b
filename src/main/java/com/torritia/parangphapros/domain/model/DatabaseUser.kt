/*
 * Holds a user id that Gson maps to and from the JSON key "id".
 */
package com.torritia.parangphapros.domain.model

import com.google.gson.annotations.SerializedName

data class DatabaseUser(
    @SerializedName("id") val id:Long
)
