/*
 * Maps a JSON record of a named file to Gson fields, with an allProducts flag and a product list
 * whose entries may be null.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class SalesmanSupportingFileResponse(

	@field:SerializedName("fileName")
	val fileName: String,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("allProducts")
	val allProducts: Boolean,

	@field:SerializedName("products")
	val products: List<ProductItem?>
)
