/*
 * Lists a customer's detail rows, each a title with either a text value or a nested list of
 * locations drawn by CustomerLocationAdapter. setCustomerDetail replaces all rows and redraws
 * them. setOnAddClickListener registers one callback that the add area of every editable row
 * calls. The listener is looked up only at click time, so it can be set before or after the rows.
 * All nested lists share one view pool, so location rows can be reused across detail rows.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torritia.parangphapros.databinding.ItemDetailCustomerBinding
import com.torritia.parangphapros.ui.visit.model.CustomerDetailItem

class CustomerListAdapter : RecyclerView.Adapter<CustomerListAdapter.ViewHolder>() {

    private val customerDetail = mutableListOf<CustomerDetailItem>()
    /**
     * Shared by the nested RecyclerView of every holder, so their location item views come from
     * one pool.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * While null, tapping the add area does nothing.
     */
    private var onClickListener: OnAddProductCallback? = null

    fun setCustomerDetail(detail: List<CustomerDetailItem>) {
        customerDetail.clear()
        customerDetail.addAll(detail)
        notifyDataSetChanged()
    }

    fun setOnAddClickListener(onClickListener: OnAddProductCallback) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemDetailCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(customerDetail[position])
    }

    override fun getItemCount(): Int {
        return customerDetail.size
    }

    inner class ViewHolder(val binding: ItemDetailCustomerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One nested adapter per holder, kept across binds; each bind replaces its items through
         * setItems.
         */
        private val mAdapter = CustomerLocationAdapter()

        fun bind(detail: CustomerDetailItem) {
            with(binding) {

                tvItemTitle.text = detail.title
                // A blank value, such as "" or "  ", is shown as "-". This text is visible only
                // when there are no locations.
                tvItemValue.text = detail.value.let {
                    if (it.isNotBlank()) {
                        it
                    } else {
                        "-"
                    }
                }

                // Layout manager, pool and adapter are attached again on every bind, with a new
                // LinearLayoutManager each time.
                val mLayoutManager = LinearLayoutManager(rvItemValue.context)
                rvItemValue.layoutManager = mLayoutManager
                rvItemValue.setRecycledViewPool(viewPool)
                rvItemValue.adapter = mAdapter
                mAdapter.setItems(detail.location)

                // An empty location list shows the text value and hides the list. Any location
                // hides the text, so a row never shows both.
                if(detail.location.isEmpty()){
                    tvItemValue.visibility = View.VISIBLE
                    rvItemValue.visibility = View.GONE
                } else {
                    tvItemValue.visibility = View.GONE
                    rvItemValue.visibility = View.VISIBLE
                }

                // Set Add Button state
                setAddState(detail)

            }
        }

        /**
         * When the row is not editable, a listener set on an earlier bind stays attached, but the
         * touch area is GONE and cannot be tapped.
         */
        private fun setAddState(detail: CustomerDetailItem) {
            with(binding){
                if(detail.isCanEdit){
                    tvAdd.visibility = View.VISIBLE
                    touchAreaAdd.visibility = View.VISIBLE
                    // The lambda reads onClickListener when tapped, so a listener registered after
                    // binding still fires. onClick carries no row data, so the callback cannot
                    // tell which row was tapped.
                    touchAreaAdd.setOnClickListener { onClickListener?.onClick() }
                } else {
                    tvAdd.visibility = View.GONE
                    touchAreaAdd.visibility = View.GONE
                }
            }
        }

    }

}
