/*
 * Remote recommendation result holding a single value, the recommended quantity as an integer.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class ProductRecommendationResponse(

	@field:SerializedName("quantity")
	val quantity: Int
)
