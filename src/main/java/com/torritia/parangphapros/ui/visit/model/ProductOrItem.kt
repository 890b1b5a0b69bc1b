/*
 * Carries one product's id, name, minimum quantity, base unit, image and selection flag, and
 * writes it to an Android Parcel by hand. writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.torritia.parangphapros.ui.visit.model

import android.os.Parcel
import android.os.Parcelable

data class ProductOrItem(
    var id: Long,
    var name: String,
    var minQty: Int,
    var baseUnit: String,
    var image: String? = "",
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(minQty)
        parcel.writeString(baseUnit)
        parcel.writeString(image)
        // Stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductOrItem> {
        override fun createFromParcel(parcel: Parcel): ProductOrItem {
            // Reads in write order, and a null name or baseUnit throws here.
            return ProductOrItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductOrItem?> {
            return arrayOfNulls(size)
        }
    }
}
