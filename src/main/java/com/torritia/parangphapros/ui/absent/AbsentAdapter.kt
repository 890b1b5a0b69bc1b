/*
 * Shows a list of leave reasons in a RecyclerView. Each row shows the leave name and is styled as
 * selected or not selected from the item's isSelected flag. The adapter keeps its own list, which
 * setData replaces wholesale before every row is redrawn. A tap passes the row's item to one
 * optional listener, registered through setOnClickListener; while none is set, taps do nothing.
 */
package com.torritia.parangphapros.ui.absent

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.AdapterClickListener
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ItemAbsentReasonBinding

class AbsentAdapter(
    private val context: Context
) : RecyclerView.Adapter<AbsentAdapter.ViewHolder>() {

    /**
     * The adapter copies the items into this list, so later changes to the caller's list do not
     * show until setData is called again.
     */
    private val leaves = ArrayList<LeaveAbsentData>()

    private var onClickListener: AdapterClickListener<LeaveAbsentData>? = null

    fun setData(newLeaves: List<LeaveAbsentData>) {
        leaves.clear()
        leaves.addAll(newLeaves)
        // Every row is rebound with no per-item animation, so a change in selection only shows
        // after the caller passes the updated flags through setData.
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: AdapterClickListener<LeaveAbsentData>) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAbsentReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = leaves[position]
        holder.bind(data)
        // The lambda captures this position's item but reads onClickListener only at tap time, so
        // a listener registered after binding still receives taps.
        holder.itemView.setOnClickListener { onClickListener?.onClick(data) }
    }

    override fun getItemCount(): Int = leaves.size

    inner class ViewHolder(
        private val binding: ItemAbsentReasonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LeaveAbsentData) {
            // If the item has no leave, the title is set to null and the row shows no text.
            binding.tvReasonTitle.text = item.leave?.name
            // Rows are recycled, so both branches set the background, icon and text colour;
            // setting them in only one branch would let a recycled row keep the previous item's
            // style.
            if (item.isSelected) {
                setSelectedView()
            } else {
                setNotSelectedView()
            }
        }

        private fun setSelectedView() {
            binding.clAbsentReason.background = ContextCompat.getDrawable(
                context, R.drawable.background_absent_reason_selected
            )
            binding.ivCheck.setImageResource(R.drawable.ic_absent_selected)
            binding.tvReasonTitle.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, android.R.color.white
                    )
                )
            )
        }

        private fun setNotSelectedView() {
            binding.clAbsentReason.background = ContextCompat.getDrawable(
                context, R.drawable.background_absent_reason_not_selected
            )
            binding.ivCheck.setImageResource(R.drawable.ic_absent_not_selected)
            binding.tvReasonTitle.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, R.color.blue_dark
                    )
                )
            )
        }
    }
}
