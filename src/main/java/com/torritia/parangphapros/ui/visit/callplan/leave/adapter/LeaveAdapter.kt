/*
 * Shows LeavePlanDomain items as rows in a RecyclerView. The adapter keeps its own list, filled by
 * setListLeavePlanPLan, and binds each row by position. Every view holder gets the adapter itself,
 * which is how a tapped row reaches onClickListener.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.databinding.ItemLeaveBinding
import com.torritia.parangphapros.domain.model.LeavePlanDomain

/**
 * Lists leave plans; a tap on a row hands its plan to [onClickListener].
 */
class LeaveAdapter : RecyclerView.Adapter<LeaveViewHolder>() {

    /**
     * Read by the view holders at click time, so a listener set after binding still receives taps.
     */
    var onClickListener: OnClickLeaveCallback? = null
        /**
         * From outside, only setOnClickListener can change it.
         */
        private set

    /**
     * Holds copies of the references the caller passes in, so the caller's own list can change
     * without affecting the rows.
     */
    private val listLeavePlan = arrayListOf<LeavePlanDomain>()

    fun setOnClickListener(listener: OnClickLeaveCallback) {
        onClickListener = listener
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setListLeavePlanPLan(items: List<LeavePlanDomain>) {
        // Clears and refills in place; an empty list leaves zero rows.
        listLeavePlan.clear()
        listLeavePlan.addAll(items)
        // The whole list is replaced, so every row is redrawn rather than only the ones that
        // changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveViewHolder {
        val binding = ItemLeaveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaveViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: LeaveViewHolder, position: Int) {
        // position always lies below getItemCount, which reads this same list.
        holder.bind(listLeavePlan[position])
    }

    override fun getItemCount() = listLeavePlan.size
}
