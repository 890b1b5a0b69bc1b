/*
 * Shows the detail of a single broadcast whose id arrives in the fragment arguments. onViewCreated
 * reads the id and, when it is non-zero, starts getBroadcastById. That method collects the view
 * model's flow off the main thread and passes each successful, non-null result to setToView on the
 * main thread. setToView fills in the title, name, description and a posted-ago timestamp computed
 * from createdAt against the current time.
 */
package com.torritia.parangphapros.ui.news.detail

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
import com.torritia.parangphapros.ui.news.NewsActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DetailBroadcastFragment : Hilt_DetailBroadcastFragment() {

    /**
     * The binding is set in onCreateView and is read only through safe calls.
     */
    private var binding: FragmentDetailBroadcastBinding? = null
    /**
     * A value of 0 means there is no broadcast to load.
     */
    private var broadcastId: Long = 0L
    private var newsActivity: NewsActivity? = null

    val viewModel: DetailBroadcastViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDetailBroadcastBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The cast throws if the hosting activity is not a NewsActivity, so this fragment must
            // live inside one.
            newsActivity = it as NewsActivity

            // Touch the lazy delegate so the view model is created up front
            viewModel

            // A missing arguments bundle or a missing key yields 0, which skips loading.
            broadcastId = arguments?.getLong("BROADCAST_ID") ?: 0L

            if (broadcastId != 0L) {
                getBroadcastById(broadcastId)
            }

            binding?.ivBack?.setOnClickListener {
                // The back arrow hands navigation to the activity's own back handling.
                newsActivity?.onBackPressed()
            }
        }
    }

    private fun getBroadcastById(id: Long) {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed; IO
        // keeps the call off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val responseFlow = viewModel.getBroadcastById(id)

            responseFlow.collect { response ->
                withContext(Dispatchers.Main) {
                    // Any state other than Success, and a Success with null data, leaves the
                    // screen unchanged.
                    when (response) {
                        is Resource.Success -> {
                            response.data?.let {
                                setToView(it)
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun setToView(data: BroadcastDomain) {
        binding?.apply {
            tvTitle.text = StringBuilder("Detail Siaran")
            tvName.text = data.name
            tvDescription.text = data.description

            // With a blank createdAt the timestamp view keeps whatever text the layout gave it.
            if (data.createdAt.isNotBlank()) {
                val oldTime = data.createdAt.getDateString()
                val currentDateTime =
                    DateUtils.getCurrentDateTime()
                        .withZoneSameInstant(ZoneId.systemDefault())
                if (oldTime != null && currentDateTime != null) {
                    tvTimestamp.text =
                        StringBuilder(
                            "Diposting ${
                                DateUtils.getDaysDifference(
                                    oldTime,
                                    currentDateTime
                                )
                            }"
                        )
                }
            }
        }
    }

    /**
     * Uses the same conversion as the news list rows: the DateUtils string becomes epoch
     * milliseconds, then moves to the device's default zone.
     */
    private fun String?.getDateString(): ZonedDateTime? {
        return this?.let {
            val oldMillis = DateUtils.getDateTimeFromString(it)
            Instant.ofEpochMilli(oldMillis).atZone(ZoneId.systemDefault())
        }
    }
}
