/*
 * Holds one top-product entry mapped by Gson: a quantity count plus an optional unit name.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class TopProductsItem(

	@field:SerializedName("quantity")
	val quantity: Int,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("unitName")
	val unitName: String?
)
