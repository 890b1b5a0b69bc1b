/*
 * A category whose parent is another ProductCategory, so Gson builds a chain of parents that ends
 * at the first null parent.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class ProductCategory(

	@field:SerializedName("parent")
	val parent: ProductCategory?,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("id")
	val id: Long
)
