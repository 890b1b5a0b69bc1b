/*
 * Binds one row of a RecyclerView list of deleted uploads. It shows the customer or leave plan
 * name with a matching button label, and hands the clicked item to the optional listener.
 */
package com.torritia.parangphapros.ui.dashboard.upload.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ItemUploadDeletedBinding
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.ui.dashboard.upload.OnUploadDeletedClickListener

class UploadDeletedViewHolder(
    private val binding: ItemUploadDeletedBinding,
    private val onClickListener: OnUploadDeletedClickListener?
): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RetryUploadDomain){
        binding.apply {
            // Only the visit-customer and leave subtypes set texts; any other RetryUploadDomain
            // leaves the row's earlier texts in place.
            if (item is RetryUploadVisitCustomerDomain) {
                tvUploadCustomerName.text = StringBuilder(item.customer.name)
                btnUpload.text = root.resources?.getText(R.string.callplan_deleted)
            } else if (item is RetryUploadLeaveDomain) {
                tvUploadCustomerName.text = StringBuilder(item.leavePlan.name)
                btnUpload.text = root.resources?.getText(R.string.leaveplan_deleted)
            }

            // The listener is set again on each bind, so a click reports the item bound last; with
            // a null listener the click does nothing.
            btnUpload.setOnClickListener {
                onClickListener?.onClick(item)
            }
        }
    }
}
