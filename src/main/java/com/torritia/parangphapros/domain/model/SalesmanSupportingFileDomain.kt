/*
 * Holds a supporting file's id, names, optional download id and product scope for passing in a
 * Parcel.
 */
package com.torritia.parangphapros.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalesmanSupportingFileDomain(
    var id: Long,
    var name: String,
    var fileName: String,
    var downloadId: Long?,
    var isExist: Boolean = false,
    var allProduct: Boolean,
    var products: List<Long>
): Parcelable
