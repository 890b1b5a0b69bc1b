/*
 * Shows top customers in a RecyclerView, each row giving the customer's name and total amount as
 * Rp text; setCustomerList replaces the whole list and redraws every row.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.databinding.ItemDashboardBinding
import com.torritia.parangphapros.domain.model.TopCustomersItemDomain
import com.torritia.parangphapros.extension.toCurrency

class TopCustomerAdapter : RecyclerView.Adapter<TopCustomerAdapter.ViewHolder>() {

    private val listTopCustomer = ArrayList<TopCustomersItemDomain>()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show until this is called again.
     */
    fun setCustomerList(list: List<TopCustomersItemDomain>) {
        listTopCustomer.clear()
        listTopCustomer.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopCustomersItemDomain) {
            binding.apply {
                tvName.text = item.name
                // A null amount shows N/A; otherwise the amount's string form goes through
                // toCurrency and gets an Rp prefix.
                tvValue.text = item.totalAmount?.run {
                    "Rp".plus(this.toString().toCurrency())
                } ?: "N/A"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       holder.bind(listTopCustomer[position])
    }

    override fun getItemCount(): Int = listTopCustomer.size
}
