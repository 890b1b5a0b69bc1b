package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torritia.parangphapros.data.source.local.model.EntityUnitItem
import com.torritia.parangphapros.data.source.remote.response.DistributorProductCodeItem
import com.torritia.parangphapros.data.utils.dataMapper.ProductDistributorCodeUtils

/**
 * Room row keyed by productId. Each optional unit column is paired with its own nullable
 * conversion column, so the second and third units can be absent independently of the base unit.
 */
@Entity
data class ProductEntity (
    @PrimaryKey var productId: Long,
    var productCode: String,
    @ColumnInfo(defaultValue = "") var name: String = "",
    @ColumnInfo(defaultValue = "0") var sellingPrice: Int = 0,
    @ColumnInfo(defaultValue = "NULL") var baseUnit: EntityUnitItem,
    @ColumnInfo(defaultValue = "NULL") var secondUnit: EntityUnitItem?,
    @ColumnInfo(defaultValue = "NULL") var secondUnitConversion: Int?,
    @ColumnInfo(defaultValue = "NULL") var thirdUnit: EntityUnitItem?,
    @ColumnInfo(defaultValue = "NULL") var thirdUnitConversion: Int?,
    @ColumnInfo(defaultValue = "1") var tax: Boolean,
    @ColumnInfo(defaultValue = "1") var active: Boolean,
    @ColumnInfo(defaultValue = "") var image: String? = null,
    @ColumnInfo(defaultValue = "NULL") var stock: Int?,
    @ColumnInfo(defaultValue = "NULL") var distributorCode: String? = null,
    @ColumnInfo(defaultValue = "NULL") var categoryId: Long? = null,
    @ColumnInfo(defaultValue = "NULL") var productGroupId: Long? = null
) {
    /**
     * Must be called with the signed-in user's distributor id. It replaces any earlier
     * distributorCode, so calling it again for another distributor overwrites the stored code.
     */
    fun setProductDistributorCode(
        productDistributors: List<DistributorProductCodeItem>,
        userDistributorId: Long
    ){
        // The code is chosen from the product's list by matching userDistributorId.
        this.distributorCode = ProductDistributorCodeUtils
            .getDistributorCodeByDistributorId(productDistributors, userDistributorId)
    }
}
