/*
 * Holds the mutable keyword, location, sort, filter and date choices. By default there is no
 * keyword or location, and sort and filter both start at option 0.
 */
package com.torritia.parangphapros.ui.visit.callplan

import android.location.Location
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.model.SortFilterItem
import java.time.ZoneId

data class FilterSortVisitModel(
    var keyword: String = "",
    var location: Location? = null,
    var sort: SortFilterItem = SortFilterItem(0, "Urutan Terawal"),
    var filter: SortFilterItem = SortFilterItem(0, "Seluruhnya"),
    var date: String = DateUtils.getCurrentDateTime().withZoneSameInstant(
        ZoneId.systemDefault()).toString("yyyy-MM-dd")
)
