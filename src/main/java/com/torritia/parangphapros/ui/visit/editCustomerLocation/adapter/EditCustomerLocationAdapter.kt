/*
 * Shows locations with a checkmark that can be toggled, except the row whose id equals
 * visitLocationId. setItems replaces the rows and redraws all of them. bind shows the name and
 * sets the checkmark through setState, and a tap on the checkmark area passes that row's model to
 * the listener. The adapter never changes isSelected itself, so the listener must update the model
 * and rebind the rows (for example through setItems) before the dimming changes.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torritia.parangphapros.databinding.ItemCustomerLocationBinding
import com.torritia.parangphapros.ui.visit.editCustomerLocation.model.LocationWithCheckmarkModel

class EditCustomerLocationAdapter(
    private val visitLocationId: Long?
) : RecyclerView.Adapter<EditCustomerLocationAdapter.ViewHolder>() {

    private var callback: OnItemClickListener? = null
    private val locations = arrayListOf<LocationWithCheckmarkModel>()

    fun setItems(locations: List<LocationWithCheckmarkModel>) {
        this.locations.clear()
        this.locations.addAll(locations)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: OnItemClickListener) {
        callback = listener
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
        fun bind(data: LocationWithCheckmarkModel) {
            binding.tvLocationName.text = data.location.name
            binding.ivNext.visibility = View.GONE
            setState(data)

            // Only the checkmark area reacts to taps, not the whole row as in the add-location
            // list.
            binding.touchAreaCheckmark.setOnClickListener {
                val id = data.location.id
                // The visit's own location cannot be toggled
                if (visitLocationId == null || id != visitLocationId) {
                    callback?.onClick(data = data)
                }
            }
        }

        /**
         * Example: with visitLocationId 5, a row with id 5 hides the checkmark. A row with id 7
         * shows it at alpha 1.0 when selected and 0.4 when not, so unselected rows look dimmed.
         * Both branches set the checkmark, so a reused view holder keeps no state from an earlier
         * row.
         */
        private fun setState(item: LocationWithCheckmarkModel) {
            val id = item.location.id
            if (visitLocationId == null || id != visitLocationId) {
                binding.ivCheckmark.visibility = View.VISIBLE
                if (item.isSelected) {
                    binding.ivCheckmark.alpha = 1.0f
                } else {
                    binding.ivCheckmark.alpha = 0.4f
                }
            } else {
                binding.ivCheckmark.visibility = View.GONE
            }
        }
    }

    fun interface OnItemClickListener {
        fun onClick(data: LocationWithCheckmarkModel)
    }
}
