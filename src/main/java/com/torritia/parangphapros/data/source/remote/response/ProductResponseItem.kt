/*
 * Gson model of a full product record from the remote source; each JSON key maps to the property
 * of the same name, except imageUri, which fills image. Units nest as UnitItem values: the base
 * unit is required, while the second and third units and their conversions are optional.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields directly, so the emptyList and null defaults on the last two properties apply
 * only when the class is built in Kotlin code.
 */
data class ProductResponseItem(

	@field:SerializedName("isMultipleUnit")
	val isMultipleUnit: Boolean,

	@field:SerializedName("code")
	val code: String,

	@field:SerializedName("secondUnitConversion")
	val secondUnitConversion: Int?,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("tax")
	val tax: Boolean,

	@field:SerializedName("purchasePrice")
	val purchasePrice: Int?,

	@field:SerializedName("active")
	val active: Boolean,

	@field:SerializedName("productCategory")
	val productCategory: ProductCategory?,

	@field:SerializedName("baseUnit")
	val baseUnit: UnitItem,

	@field:SerializedName("sellingPrice")
	val sellingPrice: Int,

	@field:SerializedName("thirdUnit")
	val thirdUnit: UnitItem?,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("thirdUnitConversion")
	val thirdUnitConversion: Int?,

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("secondUnit")
	val secondUnit: UnitItem?,

	@field:SerializedName("profit")
	val profit: Int?,

    @field:SerializedName("imageUri")
    val image: String?,

    @field:SerializedName("stock")
    val stock: Int?,

    @field:SerializedName("distributorProductCodes")
    val distributorProductCodes: List<DistributorProductCodeItem>? = emptyList(),

	@field:SerializedName("productGroup")
	val productGroup: ProductGroup? = null,
)
