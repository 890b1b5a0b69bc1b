/*
 * On view creation it reuses the timestamp kept in the view model, or stores a new one. It shows
 * that timestamp in the device zone and loads the user in a coroutine tied to the view. Send reads
 * the saved token from the DataStore, passes it to the view model to queue the upload, and only
 * then dismisses. Cancel only dismisses.
 */
package com.torritia.parangphapros.ui.dashboard.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.FragmentBottomSheetUploadDatabaseBinding
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.extension.toString
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Confirms sending the local database to support: shows who sends it and when, and on "Kirim"
 * queues the upload in the background and closes. The profile screen follows the upload through
 * its work state.
 */
@AndroidEntryPoint
class BottomSheetUploadDatabaseFragment : Hilt_BottomSheetUploadDatabaseFragment() {

    /**
     * Scoped to this fragment, so the stored timestamp survives configuration changes while the
     * sheet stays open.
     */
    private val viewModel: UploadDatabaseViewModel by viewModels()

    /**
     * Nullable because the view can be destroyed while the fragment lives; it is cleared in
     * onDestroyView and used only through safe calls.
     */
    private var binding: FragmentBottomSheetUploadDatabaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetUploadDatabaseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timestamp is fixed when the sheet first opens, so it names this export.
        val timestamp = viewModel.getTimestamp() ?: DateUtils.getCurrentDateTime().also {
            viewModel.setTimestamp(it)
        }
        binding?.apply {
            tvSendDBSubtitle.text = "Database aplikasi akan dikirim ke tim support."
            // Converts the stored instant to the device zone before formatting, so it is shown in
            // local time.
            tvTimestampValue.text =
                timestamp.withZoneSameInstant(ZoneId.systemDefault()).toString("dd MMMM yyyy HH:mm")
            btnCancel.setOnClickListener { dismiss() }
            btnSend.setOnClickListener { sendDatabase() }
        }
        // Tied to the view lifecycle, so the lookup stops if the view is destroyed before it
        // finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val user = viewModel.getUser()
            // Shows the name, falling back to login when the name is null; with no user at all,
            // the label is set to null and shows nothing.
            binding?.tvUserValue?.text = user?.name ?: user?.login
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held past its lifecycle.
        binding = null
    }

    private fun sendDatabase() {
        // Runs on the fragment's scope rather than the view's.
        lifecycleScope.launch {
            // With no context, no stored data or no token entry, the token becomes empty and the
            // upload is still queued.
            val token = context?.datastore?.data?.firstOrNull()?.get(DataStoreUtils.TOKEN).orEmpty()
            viewModel.uploadDBInBackground(token)
            // Dismiss waits until the token read and the upload call have finished.
            dismiss()
        }
    }
}
