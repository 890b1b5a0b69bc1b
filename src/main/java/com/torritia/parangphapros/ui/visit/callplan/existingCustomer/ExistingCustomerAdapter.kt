/*
 * Lists customers, each paired with an optional visit, in a RecyclerView. Lists pass through an
 * AsyncListDiffer that matches rows by customerId, so assigning visitExistingCustomers diffs the
 * old and new lists in the background and then updates only the rows that changed. Each ViewHolder
 * fills in code, name, address, a mandatory badge, distance text, a visit-type label and the time
 * since the visit ended. Row taps go to whatever listener setListener last stored.
 */
package com.torritia.parangphapros.ui.visit.callplan.existingCustomer

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.ExistingCustomerItemBinding
import com.torritia.parangphapros.domain.model.Visit
import java.time.Instant
import java.util.concurrent.TimeUnit

class ExistingCustomerAdapter :
    RecyclerView.Adapter<ExistingCustomerAdapter.ViewHolder>() {

    private var iExistingCustomerAdapter: IExistingCustomerAdapter? = null

    /**
     * Rows are the same item when customerId matches; contents count as equal when the data class
     * hashCodes match, and those hashCodes are derived from both visit and customer.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<VisitExistingCustomer>() {
        override fun areItemsTheSame(
            oldItem: VisitExistingCustomer,
            newItem: VisitExistingCustomer
        ): Boolean {
            return oldItem.customer.customerId == newItem.customer.customerId
        }

        override fun areContentsTheSame(
            oldItem: VisitExistingCustomer,
            newItem: VisitExistingCustomer
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

    }
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Reads return the differ's current list, which changes only once a submitted diff is applied,
     * so getItemCount and onBindViewHolder always index the same list.
     */
    var visitExistingCustomers: List<VisitExistingCustomer>
        get() = differ.currentList
        set(value) = differ.submitList(value)

    fun setListener(listener: IExistingCustomerAdapter) {
        this.iExistingCustomerAdapter = listener
    }

    inner class ViewHolder(private val binding: ExistingCustomerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: VisitExistingCustomer) {
            binding.customerCode.text = item.customer.customerCode
            binding.customerName.text = item.customer.name
            // A missing address becomes an empty string, and the blank check below then hides the
            // view.
            binding.customerAddress.text = item.visit?.location?.address ?: ""
            if (item.customer.mandatory) {
                showMandatoryStatus(true)
            } else {
                showMandatoryStatus(false)
            }
            if (item.visit?.location?.address.isNullOrBlank()) {
                binding.customerAddress.visibility = View.GONE
            } else {
                binding.customerAddress.visibility = View.VISIBLE
            }
            // Distance is shown in metres, and values above 1000 are divided into kilometres:
            // 850.0 gives "850.00 m", 1534.0 gives "1.53 km", and exactly 1000.0 stays "1000.00
            // m". String.format uses the default locale, so the decimal separator can vary.
            if (item.customer.distance != null) {
                val distance = item.customer.distance
                var distanceString = StringBuilder("${String.format("%.2f", distance)} m")
                if (distance!! > 1000) {
                    distanceString =
                        StringBuilder("${String.format("%.2f", distance / 1000)} km")
                }
                binding.tvCustomerDistanceValue.text =
                    distanceString
                binding.tvCustomerDistanceValue.setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#828282"
                        )
                    )
                )
            } else {
                // With no distance, a fixed "location not detected" message is shown in a
                // different colour.
                binding.tvCustomerDistanceValue.text = StringBuilder("Lokasi tidak terdeteksi")
                binding.tvCustomerDistanceValue.setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#F4364E"
                        )
                    )
                )
            }
            // Type matching is case-sensitive: EXTRA_CALL shows "Extra Call", SCHEDULED shows
            // "Callplan", and any other value is shown as it is. Without a visit, INVISIBLE hides
            // the label but keeps its space in the layout.
            if (item.visit != null) {
                binding.status.text =
                    if (item.visit?.visitType.equals(
                            "EXTRA_CALL",
                            false
                        )
                    ) {
                        StringBuilder("Extra Call")
                    } else if (item.visit?.visitType.equals("SCHEDULED", false)) {
                        StringBuilder("Callplan")
                    } else {
                        item.visit?.visitType
                    }
                binding.statusLayout.visibility = View.VISIBLE
            } else {
                binding.statusLayout.visibility = View.INVISIBLE
            }
            // The last-visited line appears only once the visit has a non-blank end time.
            if (item.visit != null && !item.visit?.endVisitTime.isNullOrBlank()) {
                binding.visitLayoutStatus.visibility = View.VISIBLE
                binding.tvAccessTime.text = StringBuilder("Terakhir dikunjungi ${getElapsedTime(item.visit!!)}")
            } else {
                binding.visitLayoutStatus.visibility = View.GONE
            }

            // The listener is read at click time, so a listener set after binding still receives
            // taps.
            itemView.setOnClickListener {
                iExistingCustomerAdapter?.onClick(item)
            }
        }

        @SuppressLint("StringFormatMatches")
        private fun getElapsedTime(visit: Visit): String {
            val clockOut = visit.endVisitTime?.let { DateUtils.getDateTimeFromString(it) }
            val now = Instant.now().toEpochMilli()
            val diffInMillis = clockOut?.let { now - it } ?: 0L
            return binding.root.context.resources.getString(
                R.string.recent_item_elapsed_time,
                getHour(diffInMillis)
            )
        }

        /**
         * Shows whole hours once at least one has passed; 9,000,000 ms (2 h 30 min) gives "2 jam".
         * Shorter spans fall through to minutes.
         */
        private fun getHour(diff: Long): String {
            val hour = TimeUnit.MILLISECONDS.toHours(diff)
            if (hour > 0) {
                return "$hour jam"
            }
            return getMinute(diff)
        }

        /**
         * Subtracting the whole hours leaves the minutes past the hour. Because getHour only calls
         * this below one hour, that is the total: 2,700,000 ms gives 45. Anything under a minute,
         * such as 30,000 ms, shows as 1.
         */
        private fun getMinute(diff: Long): String {
            val minute = TimeUnit.MILLISECONDS.toMinutes(diff) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(diff)
                    )
            val minuteTimeLabel = if (minute == 0L) 1L else minute
            return "$minuteTimeLabel menit"
        }

        private fun showMandatoryStatus(value: Boolean) {
            binding.tvMandatory.visibility =
                when (value) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
        }
    }

    /**
     * A fun interface, so setListener can take a lambda.
     */
    fun interface IExistingCustomerAdapter {
        fun onClick(visitExistingCustomer: VisitExistingCustomer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ExistingCustomerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(visitExistingCustomers[position])

    override fun getItemCount() = visitExistingCustomers.size
}
