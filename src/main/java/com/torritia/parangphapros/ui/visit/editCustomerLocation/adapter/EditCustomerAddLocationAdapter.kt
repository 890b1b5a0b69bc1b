/*
 * Shows a plain, tappable list of locations. setItems copies the given list into the adapter's own
 * list and redraws every row. Each bound row shows only the location name. A tap anywhere on a row
 * hands that row's location to the listener given to setOnClickListener.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torritia.parangphapros.databinding.ItemCustomerLocationBinding
import com.torritia.parangphapros.domain.model.LocationDomain

class EditCustomerAddLocationAdapter :
    RecyclerView.Adapter<EditCustomerAddLocationAdapter.ViewHolder>() {
    /**
     * This is read when the row is tapped, not when it is bound, so a listener set after binding
     * still gets taps; while it is null, taps do nothing.
     */
    private var callback: OnItemClickListener? = null
    private val locations = arrayListOf<LocationDomain>()

    fun setOnClickListener(listener: OnItemClickListener) {
        callback = listener
    }

    /**
     * The items are copied, so later changes to the caller's list only show after setItems is
     * called again.
     */
    fun setItems(items: List<LocationDomain>) {
        locations.clear()
        locations.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCustomerLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(locations[position])
    }

    override fun getItemCount() = locations.size

    inner class ViewHolder(
        private val binding: ItemCustomerLocationBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: LocationDomain) {
            binding.tvLocationName.text = data.name
            // Both icons are hidden, so only the name is shown.
            binding.ivCheckmark.visibility = View.GONE
            binding.ivNext.visibility = View.GONE
            binding.root.setOnClickListener {
                callback?.onClick(data)
            }
        }
    }

    fun interface OnItemClickListener {
        fun onClick(data: LocationDomain)
    }
}
