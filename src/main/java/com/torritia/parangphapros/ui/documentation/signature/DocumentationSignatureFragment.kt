/*
 * Shows a documentation's signature as one of two panels: a data panel with the signature image
 * and a more menu when the documentation has a signature, or an empty panel with an add button.
 * The class overrides hooks of its generated base class, and isShowData reports whether a
 * signature exists. Adding and retaking both clear activityViewModel.canReset and then open the
 * activity's signature screen. Deleting goes through openDialog, and deleteItem removes the local
 * image file before asking the activity to drop the signature.
 */
package com.torritia.parangphapros.ui.documentation.signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.FragmentDocumentationSignatureBinding
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.utils.GlideUrlUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class DocumentationSignatureFragment : Hilt_DocumentationSignatureFragment() {

    /**
     * Set in onCreateView, and every use goes through safe calls, so with no view the updates are
     * skipped.
     */
    private var binding: FragmentDocumentationSignatureBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDocumentationSignatureBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.requestLayout()
    }

    override fun isShowData(doc: DocumentationDomain) = doc.signature != null

    override fun setDataToView(doc: DocumentationDomain) {
        super.setDataToView(doc)
        binding?.layoutData?.ivMore?.setOnClickListener {
            setOptionMenu(it)
        }
    }

    override fun setReadModeView() {
        if (activityViewModel.isReadMode) {
            binding?.layoutEmpty?.btnAddPhoto?.visibility = View.GONE
        }
    }

    /**
     * Swaps the panels before loading, so the data panel shows even if the load is skipped because
     * glide is null.
     */
    override fun showDataLayout(doc: DocumentationDomain) {
        val binding = binding
        binding?.layoutData?.root?.visibility = View.VISIBLE
        binding?.layoutEmpty?.root?.visibility = View.GONE

        val data = doc.signature

        binding?.layoutData?.let {
            val glide = glide ?: return
            // The !! throws if this runs for a documentation without a signature, so it relies on
            // being reached only when isShowData is true.
            with(data!!) {
                // Images whose path contains "api" are loaded from the server with the auth token,
                // and any other path is loaded directly.
                if (image.isNotBlank()) {
                    // server-hosted images need the auth token
                    if (image.contains("api")) {
                        val imgUrl = ImageUtils.BASE_URL + image
                        // Keying the cache with the token makes a new token force a fresh load
                        // instead of reusing a cached image.
                        glide.load(GlideUrlUtils.createGlideUrl(imgUrl, activityViewModel.token))
                            .centerCrop()
                            .signature(ObjectKey(activityViewModel.token))
                            .into(it.ivDocumentation)
                    } else {
                        glide.load(image).placeholder(null)
                            .centerCrop().into(it.ivDocumentation)
                    }
                    // The more button is hidden in read mode, and its visibility is only updated
                    // when an image path is present.
                    it.ivMore.visibility = if (activityViewModel.isReadMode) View.GONE else View.VISIBLE
                } else {
                    // Clearing drops any earlier image from this view when the path is blank.
                    glide.clear(it.ivDocumentation)
                }
            }
        }
    }

    override fun showDataEmpty(doc: DocumentationDomain) {
        binding?.layoutData?.root?.visibility = View.GONE
        binding?.layoutEmpty?.root?.visibility = View.VISIBLE

        binding?.layoutEmpty?.let {
            // The badge marks a signature that is still required.
            it.ivBadge.isVisible = doc.isSignatureRequired
            it.btnAddPhoto.setOnClickListener {
                activityViewModel.canReset = false
                (activity as VisitActivity?)?.toSignatureFragment()
            }
        }
    }

    override fun setOptionMenu(view: View) {
        PopupMenu(requireContext(), view).apply {
            inflate(R.menu.menu_signature_detail)
            setOnMenuItemClickListener {
                when (it?.itemId) {
                    R.id.actionSignatureRetake -> {
                        activityViewModel.canReset = false
                        (activity as VisitActivity?)?.toSignatureFragment()
                    }
                    R.id.actionSignatureDelete -> {
                        openDialog()
                    }
                }
                // Returning false does not mark the menu click as handled.
                false
            }
        }.show()
    }


    override suspend fun deleteItem() {
        // Reads the signature from the shared view model rather than from the doc passed to
        // showDataLayout.
        val signature = activityViewModel.documentation.value?.signature
        // remove the local signature image file
        if (enableDeleteFile) {
            try {
                with(File(signature?.image ?: "")) { if (exists()) delete() }
            } catch (e: Exception) {
                Firebase.crashlytics.log("DocumentationSignature_deleteImage")
            }
        }
        (activity as VisitActivity?)?.deleteDocSignature()
    }

}
