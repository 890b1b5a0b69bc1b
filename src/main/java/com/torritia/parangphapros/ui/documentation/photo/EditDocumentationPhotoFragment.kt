/*
 * Displays the photo currently held by the activity-scoped DocumentationViewModel above an
 * editable description in an expanded bottom sheet, then saves the new description and closes the
 * screen. The timestamp and the starting description come from fragment arguments and are kept in
 * EditDocumentationPhotoViewModel. Save reads the photo path and the trimmed text on the main
 * thread and passes them to saveToLocalDatabase on the IO dispatcher. That method writes through
 * the edit view model and then returns to the main thread to go back.
 */
package com.torritia.parangphapros.ui.documentation.photo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.FragmentEditMerchandisingBinding
import com.torritia.parangphapros.ui.documentation.DocumentationViewModel
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
open class EditDocumentationPhotoFragment :
    Hilt_EditDocumentationPhotoFragment() {
    /**
     * Set in onCreateView; every method reaches the views through binding?.apply, so it does
     * nothing while this is null.
     */
    private var binding: FragmentEditMerchandisingBinding? = null
    /**
     * Shared with the host activity, it supplies the photo file, the auth token and both ids used
     * for the update.
     */
    protected val activityViewModel: DocumentationViewModel by activityViewModels()
    protected val editViewModel: EditDocumentationPhotoViewModel by viewModels()
    private var glide: RequestManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditMerchandisingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity, no Glide instance, arguments or views are set up.
        if (activity != null) {
            glide = GlideUtils.provideGlideInstance(this)
            // A missing argument becomes an empty string rather than null.
            editViewModel.timestamp = arguments?.getString("DOCUMENTATION_TIMESTAMP").orEmpty()
            editViewModel.description = arguments?.getString("DOCUMENTATION_DESCRIPTION").orEmpty()

            setView()
        }
    }

    private fun setView() {
        binding?.apply {
            tvTitle.text = StringBuilder("Tambah Keterangan")

            // Paths containing "api" are remote images, loaded with the auth token
            if (activityViewModel.currentPhotoFile?.absolutePath?.contains("api") == true) {
                // The remote URL is BASE_URL followed directly by the file's absolute path, with
                // the token passed to the request.
                val glideUrl = GlideUrlUtils.createGlideUrl(
                    ImageUtils.BASE_URL + activityViewModel.currentPhotoFile?.absolutePath,
                    activityViewModel.token
                )

                glide?.load(glideUrl)
                    ?.centerCrop()
                    ?.signature(ObjectKey(activityViewModel.token))
                    ?.into(ivImage)
            } else {
                // If there is no current photo file, let yields null and the image view is
                // cleared.
                ivImage.setImageURI(activityViewModel.currentPhotoFile?.let { Uri.fromFile(it) })
            }

            edDescriptionValue.setText(editViewModel.description)

            BottomSheetBehavior.from(standardBottomSheet).apply {
                // BottomSheetBehavior takes this height in pixels, and the sheet opens fully
                // expanded.
                peekHeight = 100
                state = BottomSheetBehavior.STATE_EXPANDED
            }

            btnClose.setOnClickListener { activity?.onBackPressed() }
            btnSave.setOnClickListener { getData() }
        }
    }

    private fun getData() {
        binding?.apply {
            // The path is read at save time; with no current photo file, an empty string is
            // stored.
            val imageUri = activityViewModel.currentPhotoFile?.absolutePath.orEmpty()
            val desc = edDescriptionValue.text.toString().trim()
            // Using the view lifecycle scope cancels the save if the view is destroyed before it
            // finishes.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                saveToLocalDatabase(imageUri, desc)
            }
        }
    }

    open suspend fun saveToLocalDatabase(imageUri: String, desc: String) {
        editViewModel.update(
            imageUri,
            desc,
            editViewModel.timestamp,
            activityViewModel.documentationPhotoId,
            activityViewModel.visitId
        )

        // This runs on IO, so navigating back must switch to the main thread, and it happens only
        // after the update returns.
        withContext(Dispatchers.Main) {
            activity?.onBackPressed()
        }
    }
}
