/*
 * Shows a list of text options with a check mark beside one selected row and reports taps to an
 * OnItemClickListener. The owner sets the listener and selected index, then calls setListItem,
 * which replaces the whole list and rebinds every row.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.databinding.ItemFilterSortBinding

class FilterDateBottomSheetAdapter : RecyclerView.Adapter<FilterDateBottomSheetAdapter.ViewHolder>() {

    private var onItemClickListener : OnItemClickListener? = null
    private val listItem = ArrayList<String>()
    /**
     * Index of the checked row; it starts at 0, so the first item shows the check until another
     * index is set.
     */
    private var selectedItemPosition = 0

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Only stores the index; a row's check mark changes the next time that row is bound.
     */
    fun setItemPosition(position: Int) {
        selectedItemPosition = position
    }

    fun setListItem(items: List<String>) {
        listItem.clear()
        listItem.addAll(items)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding : ItemFilterSortBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            binding.tvItem.text = data
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listItem[position]
        holder.bind(data)
        // The text is captured at bind time, while the index is read on tap, so it follows the
        // row's current adapter position.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onClick(data, holder.bindingAdapterPosition)
        }

        if (selectedItemPosition == position) {
            holder.binding.ivCheck.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned across
            // rows.
            holder.binding.ivCheck.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return listItem.size
    }
}
