/*
 * Fills one list row from a leave plan, setting the status text, an optional sequence label, the
 * name and the category. It then colours the status label from the raw status code. A tap on the
 * row goes to whatever click listener the adapter holds at that moment.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave.adapter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.dataDummy.LeaveStatus
import com.torritia.parangphapros.databinding.ItemLeaveBinding
import com.torritia.parangphapros.domain.model.LeavePlanDomain

class LeaveViewHolder(
    private val binding : ItemLeaveBinding,
    private val adapter: LeaveAdapter,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data:LeavePlanDomain) {
        // The shown text comes from LeaveStatus.getStatus, but setStatusColor below picks colours
        // from the raw data.status string.
        binding.tvLeaveStatus.text = LeaveStatus.getStatus(data.status)
        // A sequence of 3 gives "Leave #3", and a null sequence gives an empty string.
        val getLeaveSequence = if (data.sequence != null) "Leave #${data.sequence}" else ""
        binding.tvLeaveSequence.text = getLeaveSequence
        // Visibility follows the text just set, so a blank label from a null sequence is hidden
        // (GONE) instead of leaving an empty gap in the row.
        binding.tvLeaveSequence.isVisible = binding.tvLeaveSequence.text.toString().isNotBlank()
        binding.tvLeaveName.text = data.name
        binding.tvLeaveCategory.text = data.category
        setStatusColor(data)

        // The listener is read when the tap happens, not when the row is bound, so a listener set
        // or replaced later still receives the tap; if it is null, the tap does nothing.
        binding.root.setOnClickListener {
            adapter.onClickListener?.onClick(data)
        }
    }

    /**
     * Sets both the text colour and the background tint of the status label, so each status has a
     * matching pair of colours.
     */
    private fun setStatusColor(leavePlan: LeavePlanDomain){
        // The match is exact and case-sensitive on the raw codes NOT_DONE, IN_PROGRESS and DONE.
        when(leavePlan.status){
            "NOT_DONE" -> {
                binding.tvLeaveStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_black
                    )
                )
                binding.tvLeaveStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.status_black
                        )
                    )
            }
            "IN_PROGRESS" -> {
                binding.tvLeaveStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.primary_blue
                    )
                )
                binding.tvLeaveStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.status_blue
                        )
                    )
            }
            "DONE" -> {
                binding.tvLeaveStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_green
                    )
                )
                binding.tvLeaveStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.status_green
                        )
                    )
            }
        }
    }
}
