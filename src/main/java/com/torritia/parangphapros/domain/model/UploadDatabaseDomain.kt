/*
 * Describes a database export upload: export time, user and file name, read and written by Gson.
 */
package com.torritia.parangphapros.domain.model

import com.google.gson.annotations.SerializedName

data class UploadDatabaseDomain(
    @SerializedName("exportTime")
    val exportTime: String,
    @SerializedName("user")
    val user: DatabaseUser,
    @SerializedName("fileName")
    val fileName: String
)
