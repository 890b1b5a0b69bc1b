/*
 * Maps one JSON destination entry: its name, hint, a distance as a double, and its location as a
 * list of doubles.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class DestinationsItem(

	@field:SerializedName("distance")
	val distance: Double,

	@field:SerializedName("hint")
	val hint: String,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("location")
	val location: List<Double>
)
