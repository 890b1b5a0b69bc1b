/*
 * Turns a list of retry uploads into rows of two kinds. setListUpload copies the items in, and
 * getItemViewType picks each row's kind from the item's deleted flag. onCreateViewHolder then
 * builds the matching holder with whichever click listener is stored at that moment, and
 * onBindViewHolder gives the holder its item. So listeners should be set before the first rows are
 * created.
 */
package com.torritia.parangphapros.ui.dashboard.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.databinding.ItemUploadBinding
import com.torritia.parangphapros.databinding.ItemUploadDeletedBinding
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.ui.dashboard.upload.viewHolder.UploadDeletedViewHolder
import com.torritia.parangphapros.ui.dashboard.upload.viewHolder.UploadViewHolder

/**
 * The upload list of the bottom sheet. Items whose visit or leave plan the server has deleted get
 * the deleted row, which only explains what happened; every other item gets the full upload row
 * with its parts and its own upload button.
 */
class UploadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy, so positions index this list and not the caller's.
     */
    private val listUpload = arrayListOf<RetryUploadDomain>()
    private var onUploadClickListener: OnUploadClickListener? = null
    private var onUploadDeletedClickListener: OnUploadDeletedClickListener? = null

    fun setOnUploadClickListener(listener: OnUploadClickListener) {
        onUploadClickListener = listener
    }

    fun setOnUploadDeletedClickListener(listener: OnUploadDeletedClickListener) {
        onUploadDeletedClickListener = listener
    }

    /**
     * Clearing before adding leaves exactly the new items. An empty list leaves zero rows, and
     * every row is redrawn either way.
     */
    fun setListUpload(list: List<RetryUploadDomain>) {
        listUpload.clear()
        listUpload.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * RecyclerView reuses holders only within one view type, so a deleted holder is only rebound
     * with a deleted item.
     */
    override fun getItemViewType(position: Int): Int =
        if (isDeleted(listUpload[position])) TYPE_DELETED else TYPE_UPLOAD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The listener is handed over when the holder is created. A listener set later doesn't
        // reach holders that already exist.
        return if (viewType == TYPE_DELETED) {
            UploadDeletedViewHolder(
                ItemUploadDeletedBinding.inflate(inflater, parent, false),
                onUploadDeletedClickListener
            )
        } else {
            UploadViewHolder(
                ItemUploadBinding.inflate(inflater, parent, false),
                parent.context,
                onUploadClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class matches the item, because both follow getItemViewType for the same
        // position.
        when (holder) {
            is UploadDeletedViewHolder -> holder.bind(listUpload[position])
            is UploadViewHolder -> holder.bind(listUpload[position])
        }
    }

    override fun getItemCount() = listUpload.size

    /**
     * A visit item whose visit is null counts as not deleted, and so does any other subtype. Both
     * get the full upload row.
     */
    private fun isDeleted(item: RetryUploadDomain): Boolean = when (item) {
        is RetryUploadLeaveDomain -> item.leavePlan.isDeleted
        is RetryUploadVisitCustomerDomain -> item.visit?.isDeleted == true
        else -> false
    }

    companion object {
        private const val TYPE_UPLOAD = 0
        private const val TYPE_DELETED = 1
    }
}
