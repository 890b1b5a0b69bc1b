/*
 * Shows the photo attached to a documentation record and lets the user capture a new one, edit its
 * description or delete it. The overridden hooks pick between a data layout and an empty layout
 * depending on whether the record has a photo. Both layouts start capture through the same
 * CameraActivity launcher. The captured file and a timestamp then go to the host VisitActivity.
 * State such as the documentation, token, read-mode flag and current photo file is shared with the
 * host through activityViewModel.
 */
package com.torritia.parangphapros.ui.documentation.photo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torritia.camera.CameraActivity
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.FragmentDocumentationPhotoBinding
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.ui.BaseActivity
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.utils.CameraUtils
import com.torritia.parangphapros.utils.GlideUrlUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class DocumentationPhotoFragment : Hilt_DocumentationPhotoFragment() {

    private val viewModel by viewModels<DocumentationPhotoViewModel>()

    private var binding: FragmentDocumentationPhotoBinding? = null

    /**
     * Registered when the fragment is constructed, as the result API requires. Any result code
     * other than 300 is ignored. If the "CameraX Image" extra is missing, the file becomes null
     * but navigation still happens.
     */
    private val launchCameraActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            // 300 is the result code delivered by CameraActivity after a capture
            if (activityResult.resultCode == 300) {
                val uri = activityResult.data?.getStringExtra("CameraX Image")
                    ?.let { Uri.parse(it) }
                viewModel.currentPhotoFile = uri?.path?.let { File(it) }
                // The host cast in toEditPhotoFragment throws if the activity is not a
                // VisitActivity; here that error is shown as a toast instead of crashing.
                try {
                    toEditPhotoFragment(viewModel.currentPhotoFile, DateUtils.getCurrentDateTimeAsString())
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Error: ${e.localizedMessage}",
                        Toast.LENGTH_SHORT).show()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDocumentationPhotoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.requestLayout()
    }

    override fun isShowData(doc: DocumentationDomain): Boolean = doc.photo != null

    override fun setDataToView(doc: DocumentationDomain) {
        super.setDataToView(doc)

        binding?.let {
            it.layoutData.ivMore.setOnClickListener { child ->
                setOptionMenu(child)
            }
        }
    }

    override fun setReadModeView() {
        val isReadMode = activityViewModel.isReadMode
        if (isReadMode) {
            binding?.layoutEmpty?.btnAddPhoto?.visibility = View.GONE
        }
    }

    override fun showDataLayout(doc: DocumentationDomain) {
        binding?.layoutData?.root?.visibility = View.VISIBLE
        binding?.layoutEmpty?.root?.visibility = View.GONE

        val photo = doc.photo
        // True when there is no photo or the description is null or blank. For example, a
        // description of "  " hides tvDescriptionValue (whose text becomes "-") and shows
        // tvDescriptionEmpty.
        val descEmpty = photo?.description?.isNullOrBlank() ?: true
        val desc = if (descEmpty) "-" else photo?.description

        val desVisibility = if (descEmpty) View.VISIBLE else View.GONE
        val descValVisibility = if (descEmpty) View.GONE else View.VISIBLE

        binding?.layoutData?.let {
            it.tvDescriptionValue.visibility = descValVisibility
            it.tvDescriptionValue.text = desc
            it.tvDescriptionEmpty.visibility = desVisibility

            // Nothing is loaded while glide is null.
            glide?.let { g ->
                if (photo!!.image.isNotBlank()) {
                    // Images whose path contains "api" are treated as server paths. They are
                    // prefixed with BASE_URL and requested with the token. The token is also used
                    // as the Glide cache signature, so a new token forces a reload instead of
                    // reusing a cached entry.
                    if (photo.image.contains("api")) {
                        val imageUrl = ImageUtils.BASE_URL.plus(photo.image)
                        val glideUrl = GlideUrlUtils.createGlideUrl(imageUrl, activityViewModel.token)

                        g.load(glideUrl)
                            .centerCrop()
                            .signature(ObjectKey(activityViewModel.token))
                            .into(it.ivDocumentation)
                    } else {
                        // Any other value is handed to Glide as-is, as a local path or URI string.
                        g.load(photo.image)
                            .placeholder(null)
                            .centerCrop()
                            .into(it.ivDocumentation)
                    }
                    it.ivMore.visibility = if (activityViewModel.isReadMode) View.GONE else View.VISIBLE
                } else {
                    // A blank image clears whatever an earlier load put into the view.
                    g.clear(it.ivDocumentation)
                }
            }
        }
    }

    override fun showDataEmpty(doc: DocumentationDomain) {
        binding?.layoutData?.root?.visibility = View.GONE
        binding?.layoutEmpty?.root?.visibility = View.VISIBLE

        binding?.let {
            it.layoutEmpty.ivBadge.visibility = if (doc.isPhotoRequired) View.VISIBLE else View.GONE
            it.layoutEmpty.btnAddPhoto.setOnClickListener {
                activityViewModel.canReset = false
                takePictureFromCamera()
            }
        }
    }

    override fun setOptionMenu(view: View) {
        val popup = PopupMenu(requireContext(), view)
        popup.inflate(R.menu.menu_merchandising_detail)
        popup.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.actionMerchandiseTakePhoto -> {
                    activityViewModel.canReset = false
                    takePictureFromCamera()
                }
                // Reuses the stored image and its timestamp, so only the description changes. With
                // no photo, the path falls back to "" and File("") is passed on.
                R.id.actionMerchandiseChangeDescription -> {
                    val doc = activityViewModel.documentation.value
                    val photo = doc?.photo
                    val path = photo?.image ?: ""
                    val existingImage = File(path)
                    toEditPhotoFragment(existingImage, photo?.timestamp)
                }
                R.id.actionMerchandiseDelete -> {
                    openDialog()
                }
            }
            false
        }
        popup.show()
    }

    /**
     * The file travels through the shared activityViewModel, while the timestamp and current
     * description travel in the bundle under fixed keys.
     */
    private fun toEditPhotoFragment(photoFile: File?, date: String?) {
        activityViewModel.currentPhotoFile = photoFile
        val doc = activityViewModel.documentation.value
        val photo = doc?.photo
        val data = Bundle().apply {
            putString("DOCUMENTATION_TIMESTAMP", date)
            putString("DOCUMENTATION_DESCRIPTION", photo?.description)
        }
        (activity as VisitActivity?)?.toEditDocumentationPhotoFragment(data)
    }

    private fun takePictureFromCamera() {
        // If the permission check fails, nothing is launched here.
        if (CameraUtils.checkCameraPermission(activity as? BaseActivity)) {
            val intent = Intent(requireActivity(), CameraActivity::class.java)
            launchCameraActivity.launch(intent)
        }
    }

    override suspend fun deleteItem() {
        // Delete data
        val doc = activityViewModel.documentation.value
        val photo = doc?.photo

        // The local image file is removed only when enableDeleteFile is set. A failure is only
        // logged to Crashlytics, so deleteDocPhoto on the host still runs afterwards.
        if (enableDeleteFile) {
            // Delete data image
            try {
                val filePath = photo?.image ?: ""
                val file = File(filePath)
                if (file.exists()) file.delete()
            } catch (ex: Exception) {
                Firebase.crashlytics.log("DocumentationPhoto_deleteImage")
            }
        }

        (activity as VisitActivity?)?.deleteDocPhoto()
    }

}
