/*
 * Shows top products in a RecyclerView, each row giving the product's name with its quantity and
 * unit; the row layout is shared with the top-customer list.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.databinding.ItemDashboardBinding
import com.torritia.parangphapros.domain.model.TopProductsItemDomain

class TopProductAdapter : RecyclerView.Adapter<TopProductAdapter.ViewHolder>() {

    private val listTopProduct = ArrayList<TopProductsItemDomain>()

    /**
     * Replaces all rows with a copy of the given product list and redraws the whole list, since no
     * single-item change is reported.
     */
    fun setCustomerList(list: List<TopProductsItemDomain>) {
        listTopProduct.clear()
        listTopProduct.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopProductsItemDomain) {
            binding.apply {
                tvName.text = item.name
                // Quantity and unit name are joined with one space; if either is null, the
                // template prints the word null.
                tvValue.text = "${item.quantity} ${item.unitName}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listTopProduct[position])
    }

    override fun getItemCount(): Int = listTopProduct.size
}
