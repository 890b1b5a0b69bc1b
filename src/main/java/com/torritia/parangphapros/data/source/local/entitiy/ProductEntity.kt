/*
 * Room entity for one row of the product table: price, a required base unit, optional second and
 * third units each with a nullable conversion value, and stock. Its only logic sets
 * distributorCode from a list of per-distributor codes, choosing by the user's distributor id.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torritia.parangphapros.data.source.local.model.EntityUnitItem
import com.torritia.parangphapros.data.source.remote.response.DistributorProductCodeItem
import com.torritia.parangphapros.data.utils.dataMapper.ProductDistributorCodeUtils

@Entity(tableName = "product")
data class ProductEntity (
    @PrimaryKey var productId: Long,
    var productCode: String,
    var name: String = "",
    var sellingPrice: Int = 0,
    var baseUnit: EntityUnitItem,
    var secondUnit: EntityUnitItem?,
    var secondUnitConversion: Int?,
    var thirdUnit: EntityUnitItem?,
    var thirdUnitConversion: Int?,
    var tax: Boolean,
    var active: Boolean,
    var image: String? = null,
    var stock: Int?,
    var distributorCode: String? = null,
    var categoryId: Long? = null,
    var productGroupId: Long? = null
) {
    fun setProductDistributorCode(
        productDistributors: List<DistributorProductCodeItem>,
        userDistributorId: Long
    ){
        // Overwrites any earlier distributorCode on every call; what is stored when no entry
        // matches depends entirely on ProductDistributorCodeUtils.
        this.distributorCode = ProductDistributorCodeUtils
            .getDistributorCodeByDistributorId(productDistributors, userDistributorId)
    }
}
