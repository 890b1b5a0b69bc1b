/*
 * A position with a numeric id. Its name is nullable, so the name may be absent while the id is
 * always present.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class Position(

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("name")
	val name: String?
)
