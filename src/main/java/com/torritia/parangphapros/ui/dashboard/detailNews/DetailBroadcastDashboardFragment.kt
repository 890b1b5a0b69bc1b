/*
 * Shows one broadcast's details: onViewCreated reads the broadcast id from the fragment arguments
 * and, when it is nonzero, getBroadcastById collects the view model's flow for it. Each Success
 * emission carrying data goes to setToView on the main thread, which fills the title, name,
 * description and a posted-ago label. All view access goes through the binding created in
 * onCreateView, which the fragment lifecycle runs before onViewCreated.
 */
package com.torritia.parangphapros.ui.dashboard.detailNews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.FragmentDetailBroadcastBinding
import com.torritia.parangphapros.domain.model.BroadcastDomain
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.news.detail.DetailBroadcastViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DetailBroadcastDashboardFragment : Hilt_DetailBroadcastDashboardFragment() {
    private var mainActivity: MainActivity? = null
    private val viewModel: DetailBroadcastViewModel by viewModels()
    private var binding: FragmentDetailBroadcastBinding? = null
    private var broadcastId = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDetailBroadcastBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            mainActivity = (activity as MainActivity)
            viewModel.also {
                val bundle = arguments
                // Bundle.getLong returns 0 for a missing key, so a fragment opened without an id
                // stays unloaded.
                broadcastId = bundle?.getLong("BROADCAST_ID") ?: 0L
                if (broadcastId != 0L) {
                    getBroadcastById(broadcastId)
                }
            }

            binding?.ivBack?.setOnClickListener {
                mainActivity?.onBackPressed()
            }
        }

    }

    private fun getBroadcastById(id: Long) {
        // Scoped to the view lifecycle so collection ends with the view; the flow itself is
        // collected on the IO dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Each emission switches to Main before touching views; non-Success states, and a
            // Success whose data is null, leave the screen unchanged.
            viewModel.getBroadcastById(id).collect { resources ->
                withContext(Dispatchers.Main) {
                    when (resources) {
                        is Resource.Success -> {
                            resources.data?.let { setToView(it) }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun setToView(data: BroadcastDomain) {
        binding?.apply {
            tvTitle.text = buildString { append("Detail Siaran") }
            tvName.text = data.name
            tvDescription.text = data.description

            // The timestamp is written only when createdAt is non-blank and both dates resolve;
            // otherwise tvTimestamp keeps its layout text.
            if(data.createdAt.isNotBlank()) {
                val date = getDateString(data.createdAt)
                val dateTodayString = DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
                val diff : String
                if (date != null && dateTodayString != null) {
                    // diff is the text getDaysDifference builds from the post date to the current
                    // time, shown after the "Diposting" prefix.
                    diff = DateUtils.getDaysDifference(date, dateTodayString)
                    tvTimestamp.text = buildString { append("Diposting $diff") }
                }
            }
        }

    }

    private fun getDateString(stringDate: String?): ZonedDateTime? {
        // The string is turned into epoch milliseconds and placed in the device's time zone; a
        // null string yields null.
        return stringDate?.let { Instant.ofEpochMilli(DateUtils.getDateTimeFromString(it)).atZone(ZoneId.systemDefault()) }
    }
}
