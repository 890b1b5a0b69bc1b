/*
 * Backs a RecyclerView list whose rows all inflate one item layout, and leaves subclasses to fill
 * each row and to decide which rows count as selected. Data comes in through setListItem, which
 * replaces the whole list and redraws it. onBindViewHolder passes drawing to bindItemToView and
 * then shows or hides the check icon according to isItemSelected. Row clicks go to the listener
 * set through setItemClickListener, and no click is reported before one is set.
 */
package com.torritia.parangphapros.ui.visit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.databinding.ItemFilterSortBinding

abstract class BaseFilterBottomSheetAdapter<T> :
    RecyclerView.Adapter<BaseFilterBottomSheetAdapter<T>.ViewHolder>() {

    /**
     * When true, binding leaves the check icon's visibility untouched, so it keeps whatever the
     * layout or bindItemToView gave it.
     */
    protected var disableCheckmark: Boolean = false
    private var onItemClickListener: OnItemClickListener<T>? = null
    protected val listItem = ArrayList<T>()

    inner class ViewHolder(val binding: ItemFilterSortBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: T) {
            bindItemToView(binding, data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listItem[position]
        holder.bind(data)
        holder.itemView.setOnClickListener {
            // Reads bindingAdapterPosition at click time rather than the bound position, so the
            // index stays current if rows shift; it is NO_POSITION when the holder is unbound.
            onItemClickListener?.onClick(data, holder.bindingAdapterPosition)
        }

        if (!disableCheckmark) {
            if (isItemSelected(data, position)) {
                holder.binding.ivCheck.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space, so row contents stay aligned whether or not
                // the row is checked.
                holder.binding.ivCheck.visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int = listItem.size

    abstract fun isItemSelected(data: T, position: Int): Boolean

    interface OnItemClickListener<T> {
        fun onClick(item: T, position: Int)
    }

    open fun setItemClickListener(onItemClickListener: OnItemClickListener<T>) {
        this.onItemClickListener = onItemClickListener
    }

    open fun setListItem(items: List<T>) {
        listItem.clear()
        listItem.addAll(items)
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged()
    }

    abstract fun bindItemToView(
        binding: ItemFilterSortBinding,
        data: T
    )
}
