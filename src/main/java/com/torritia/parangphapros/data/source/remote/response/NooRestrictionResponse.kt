/*
 * Wraps the restriction items that the JSON lists under the key "NooRestrictionResponse", the same
 * text as the class name.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class NooRestrictionResponse(

	@field:SerializedName("NooRestrictionResponse")
	val nooRestrictionResponse: List<NooRestrictionResponseItem>
)
