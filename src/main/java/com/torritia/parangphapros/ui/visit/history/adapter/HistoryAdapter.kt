/*
 * Shows a list of visits, one row each, with the customer code, name and address and a status line
 * colored by the visit's status. Callers hand in the whole list through setVisits and may register
 * an OnHistoryClickListener, which only receives clicks on rows whose status is not UNVISITED. For
 * a VISITED row the caption adds how long ago the visit ended: minutes or hours under a day,
 * otherwise the full end date and time. That text comes from getElapsedTime, which defers to
 * getHour, getMinute or getDate.
 */
package com.torritia.parangphapros.ui.visit.history.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.ItemHistoryBinding
import com.torritia.parangphapros.domain.model.Visit
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    /**
     * The adapter keeps its own copy of the rows, so later changes to the list a caller passed in
     * do not show until setVisits is called again.
     */
    private val visits: ArrayList<Visit> = arrayListOf()
    private var onClickListener: OnHistoryClickListener? = null

    /**
     * Replaces every row and redraws the whole list, with no per-item change animation.
     */
    fun setVisits(items: List<Visit>) {
        this.visits.clear()
        this.visits.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnHistoryClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = visits[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int = visits.size

    inner class ViewHolder(private val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Visit) {
            binding.apply {
                tvCustomerCode.text = item.customer.customerCode
                tvCustomerName.text = item.customer.name
                tvCustomerAddress.text = item.location?.address ?: ""

                setStatusColor(item, binding)

                // The listener is set again on each bind, so a recycled row always reports its
                // current item, and a null listener makes the click do nothing.
                root.setOnClickListener {
                    if (item.status != "UNVISITED") {
                        onClickListener?.let { it.onClick(item) }
                    }
                }
            }
        }

        private fun setStatusColor(
            visit: Visit,
            binding: ItemHistoryBinding
        ) {
            // Statuses other than UNVISITED and VISITED clear the text and icon, so a recycled
            // row does not keep the previous item's look.
            when (visit.status) {
                "UNVISITED" -> {
                    binding.tvStatusAndTime.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.gray_stock_empty
                        )
                    )
                    binding.tvStatusAndTime.text = StringBuilder("Tidak dikunjungi")
                    binding.ivHistory.setImageResource(R.drawable.ic_history_unvisited)
                }
                "VISITED" -> {
                    // An empty result, when there is no end time, leaves the caption as just
                    // "Dikunjungi" with no trailing comma.
                    val elapsedTime = getElapsedTime(binding.root.context, visit)

                    binding.tvStatusAndTime.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.history_green
                        )
                    )

                    val caption = StringBuilder("Dikunjungi")

                    if (!elapsedTime.isNullOrBlank()) {
                        caption.append(", " + getElapsedTime(binding.root.context, visit))
                    }

                    binding.tvStatusAndTime.text = caption

                    binding.ivHistory.setImageResource(R.drawable.ic_history_visited_with_salesorder)
                }
                else -> {
                    binding.tvStatusAndTime.text = ""
                    binding.ivHistory.setImageDrawable(null)
                }
            }
        }

        @SuppressLint("StringFormatMatches")
        private fun getElapsedTime(context: Context, visit: Visit): String {
            // No end time means no elapsed text; getDate also depends on this check, since it
            // dereferences endVisitTime with !!.
            if(visit.endVisitTime == null) {
                return ""
            }

            val endTime = visit.endVisitTime?.let {
                DateUtils.getDateTimeFromString(it)
            }

            val now = Instant.now().toEpochMilli()
            // The parsed end time is subtracted from the current epoch milliseconds; if parsing
            // gives null, diff is 0 and the caption reads "1 menit".
            val diff = (endTime?.let { now - it } ?: 0L)

            val hour = getHour(diff)

            // A blank hour string means the visit ended a day or more ago, so the absolute date is
            // shown instead of a relative time.
            return if (!hour.isNullOrBlank()) {
                context.resources.getString(
                    R.string.recent_item_elapsed_time,
                    hour
                )
            } else {
                getDate(visit)
            }
        }

        /**
         * Uses the Indonesian locale, so the full month name appears in Indonesian, followed by
         * the time in 24-hour form.
         */
        private fun getDate(visit: Visit): String {
            val dateFormatter = DateTimeFormatter.ofPattern(
                "dd MMMM yyyy HH:mm",
                Locale.forLanguageTag("in-ID")
            )
            return dateFormatter.format(DateUtils.getZonedDateFromDateTime(visit.endVisitTime!!))
        }

        private fun getHour(diff: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(diff)

            // The cutoff is 24 whole hours; for example, 23h59m still gives "23 jam".
            if (hours >= 24) {
                return ""
            }

            // Whole hours are truncated, so 90 minutes gives "1 jam" and 45 minutes goes to
            // getMinute as "45 menit".
            return if (hours > 0) hours.toString() + " jam" else getMinute(diff)
        }

        private fun getMinute(diff: Long): String {
            var minutes = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(diff)
            )
            // Anything under a minute rounds up to "1 menit" rather than showing zero.
            if (minutes == 0L) minutes = 1
            return "$minutes menit"
        }
    }

    /**
     * Implemented by the screen that hosts the list to react to a tapped visit.
     */
    interface OnHistoryClickListener {
        fun onClick(data: Visit)
    }
}
