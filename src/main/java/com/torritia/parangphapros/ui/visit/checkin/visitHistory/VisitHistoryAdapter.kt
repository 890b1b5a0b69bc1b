/*
 * Holds its own copy of the rows, which setListHistory replaces whole and ViewHolder.bind draws.
 * onBindViewHolder also watches for the last position. reachedSize remembers the list size at
 * which the listener was last called, so scrolling back over the last row does not call it again.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitHistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ItemVisitHistoryBinding
import com.torritia.parangphapros.ui.visit.model.VisitHistoryItem

/**
 * Lists a customer's past check-ins. Binding the last row calls the last-item listener, which the
 * screen uses to ask for the next page; it is called once per list size, so a page that adds
 * nothing does not ask again.
 */
class VisitHistoryAdapter : RecyclerView.Adapter<VisitHistoryAdapter.ViewHolder>() {

    private val listHistory = mutableListOf<VisitHistoryItem>()
    /**
     * Null until setLastItemReachListener is called. reachedSize is still updated while this is
     * null, so a last row bound before the listener is set is not reported for that size.
     */
    private var lastItemReachListener: (() -> Unit)? = null
    /**
     * Starts at -1, a size no list can have, so the first binding of the last row always calls the
     * listener. setListHistory does not reset it.
     */
    private var reachedSize = -1

    fun setLastItemReachListener(listener: () -> Unit) {
        lastItemReachListener = listener
    }

    /**
     * Replaces all rows with the given list, which holds every page loaded so far.
     */
    fun setListHistory(items: List<VisitHistoryItem>) {
        listHistory.clear()
        listHistory.addAll(items)
        // Rebinds every visible row, so when the last row is on screen and the size has changed,
        // the listener runs again right away.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemVisitHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listHistory[position])
        // Example with pages of 10: binding position 9 sets reachedSize to 10 and calls the
        // listener, and rebinding 9 while scrolling then does nothing. Once a page brings the size
        // to 20, position 19 calls again. An empty page leaves the size at 10 and calls nothing.
        if (position == listHistory.lastIndex && listHistory.size != reachedSize) {
            reachedSize = listHistory.size
            lastItemReachListener?.invoke()
        }
    }

    override fun getItemCount(): Int = listHistory.size

    inner class ViewHolder(private val binding: ItemVisitHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VisitHistoryItem) {
            with(binding) {
                tvDate.text = item.date
                tvTime.text = item.time
                tvDuration.text = item.duration
                // orEmpty clears a name left over from a recycled row. The view is hidden when the
                // name is null or blank.
                tvCheckInEmployee.text = item.employeeName.orEmpty()
                tvCheckInEmployee.isVisible = !item.employeeName.isNullOrBlank()

                // A check-in without a radius result shows no status; true and false each set text,
                // color and icon so a recycled row never keeps the previous look.
                val radius = item.okCheckInRadius
                tvCheckInStatus.isVisible = radius != null
                ivCheckInStatus.isVisible = radius != null
                if (radius != null) {
                    tvCheckInStatus.text =
                        if (radius) "Lokasi check-in sesuai" else "Lokasi check-in tidak sesuai"
                    tvCheckInStatus.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            if (radius) R.color.history_green else R.color.red_snackbar
                        )
                    )
                    ivCheckInStatus.setImageResource(
                        if (radius) R.drawable.ic_checkmark_location
                        else R.drawable.ic_checkmark_location_disable
                    )
                }
            }
        }
    }
}
