/*
 * Binds plain string rows for a filter or sort sheet and marks as selected only the row whose
 * position equals the stored one.
 */
package com.torritia.parangphapros.ui.visit.callplan.bottomsheet

import com.torritia.parangphapros.databinding.ItemFilterSortBinding
import com.torritia.parangphapros.ui.visit.BaseFilterBottomSheetAdapter

class VisitBottomSheetAdapter : BaseFilterBottomSheetAdapter<String>() {

    /**
     * Starts at 0, so the first row counts as selected until setItemPosition is called.
     */
    private var selectedItemPosition = 0

    fun setDisableCheckmarkIcon(value: Boolean) {
        disableCheckmark = value
    }

    fun setItemPosition(position: Int) {
        selectedItemPosition = position
    }

    override fun bindItemToView(binding: ItemFilterSortBinding, data: String) {
        binding.tvItem.text = data
    }

    override fun isItemSelected(data: String, position: Int): Boolean {
        return selectedItemPosition == position
    }
}
