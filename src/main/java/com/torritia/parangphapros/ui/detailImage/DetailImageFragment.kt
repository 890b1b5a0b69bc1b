/*
 * Shows one profile image full-screen in a dialog with a transparent background and lets the user
 * flag it for deletion. The image path comes from the "profile_path" argument when the view is
 * created. Paths under the employees API are loaded through an authenticated Glide URL built with
 * the host activity's token, and any other path is loaded as given. Deleting only raises a flag on
 * the host activity's view model and closes the dialog; nothing is removed here.
 */
package com.torritia.parangphapros.ui.detailImage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.FragmentDetailImageBinding
import com.torritia.parangphapros.ui.editProfile.EditProfileActivity
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailImageFragment : Hilt_DetailImageFragment() {

    private var binding: FragmentDetailImageBinding? = null
    /**
     * The host activity, cast in onViewCreated. The fragment must be shown from an
     * EditProfileActivity, because the cast fails for any other host.
     */
    private var editProfileActivity: EditProfileActivity? = null
    private val viewModel by viewModels<DetailImageViewModel>()
    private var glide: RequestManager? = null
    /**
     * Stays null when the argument is absent, in which case no image is loaded and the delete
     * button gets no listener.
     */
    private var path: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDetailImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            editProfileActivity = this.activity as EditProfileActivity?

            viewModel
            val glide = GlideUtils.provideGlideInstance(this)
            this.glide = glide
            path = arguments?.getString("profile_path")

            setContentView()
        }
    }

    private fun setContentView() {
        binding?.also { binding ->
            binding.clDetailImage.setOnClickListener {
                dismiss()
            }

            path?.also {
                glideImage()
                binding.btnDelete.setOnClickListener {
                    deleteImage()
                }
            }
        }
    }

    private fun glideImage() {
        binding?.also { binding ->
            glide?.also { request ->
                path?.also { path ->
                    path.takeIf { it.contains("/api/employees/") }?.also {
                        val token = editProfileActivity?.token ?: ""
                        // Both branches skip the disk and memory caches, so each opening fetches
                        // the image again instead of showing an earlier cached copy.
                        request.load(GlideUrlUtils.createGlideUrl(path, token))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.ic_no_profile_picture)
                            .error(R.drawable.ic_no_profile_picture)
                            .dontAnimate()
                            .into(binding.ivImage)
                    } ?: run {
                        request.load(path)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.ic_no_profile_picture)
                            .error(R.drawable.ic_no_profile_picture)
                            .into(binding.ivImage)
                    }
                }
            }
        }
    }

    private fun deleteImage() {
        // This only flags the deletion on the host's view model;
        // DetailImageViewModel.deleteProfileImage is not called here.
        editProfileActivity?.viewModel?.setIsDeleteImage(true)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, once the dialog's window exists, to make the dialog full-screen over
        // a transparent background.
        setWindowParams()
    }

    private fun setWindowParams() {
        dialog?.window?.also { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

}
