/*
 * Shows a list of locations, each with its name and a checkmark icon that marks whether it is
 * selected. setItems replaces the whole list and rebinds every row. On each bind, the selected
 * flag sets both the icon and the text weight together, so a recycled row never keeps the look of
 * the row it showed before.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ItemLocationCheckinBinding
import com.torritia.parangphapros.extension.makeBold
import com.torritia.parangphapros.extension.makeNormal
import com.torritia.parangphapros.ui.visit.editCustomerLocation.model.LocationWithCheckmarkModel

class CustomerLocationAdapter : RecyclerView.Adapter<CustomerLocationAdapter.ViewHolder>() {

    /**
     * Holds this adapter's own copy of the items; the caller's list is not kept.
     */
    private val locations = mutableListOf<LocationWithCheckmarkModel>()

    fun setItems(items: List<LocationWithCheckmarkModel>) {
        locations.clear()
        locations.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLocationCheckinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(locations[position])
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    inner class ViewHolder(private val binding: ItemLocationCheckinBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: LocationWithCheckmarkModel) {
            with(binding){
                tvLocationName.text = data.location.name

                // Both branches set the icon and the text style. Without the else branch, a holder
                // reused from a selected row would keep its bold text and active checkmark.
                if(data.isSelected){
                    ivCheckmark.setImageResource(R.drawable.ic_checkmark_location)
                    tvLocationName.makeBold()
                } else {
                    ivCheckmark.setImageResource(R.drawable.ic_checkmark_location_disable)
                    tvLocationName.makeNormal()
                }
            }
        }
    }
}
