/*
 * Lets the user draw a signature in landscape, saves it as a JPEG in the app's private files
 * directory and records its path and the current time against the signature id and visit id held
 * by the activity-scoped DocumentationViewModel. Tapping save starts a coroutine on the Default
 * dispatcher, where compressImage writes the bitmap to a file made by createImageFile.
 * saveToLocalDatabase then moves to IO for SignatureViewModel.update, and finally to Main to leave
 * the screen.
 */
package com.torritia.parangphapros.ui.documentation.signature

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.FragmentSignatureBinding
import com.torritia.parangphapros.ui.documentation.DocumentationViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
open class SignatureFragment: Hilt_SignatureFragment() {
    protected val signatureViewModel: SignatureViewModel by viewModels()
    protected val activityViewModel: DocumentationViewModel by activityViewModels()
    /**
     * Set in onCreateView; each access goes through a safe call, so listeners are only attached
     * once the layout has been inflated.
     */
    private var binding: FragmentSignatureBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignatureBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Create the view model before the view is set up
        signatureViewModel
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Landscape is forced while the screen is visible and reset to unspecified only in
        // onDestroy, so the host activity stays landscape until the fragment is destroyed.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private fun initView() {
        binding?.apply {
            fabDelete.setOnClickListener {
                signaturePad.clear()
            }
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }

            btnSave.setOnClickListener {
                // An empty pad is ignored, so no file or database update happens.
                if (!signaturePad.isEmpty) {
                    // This coroutine is tied to the view lifecycle, so it is cancelled if the view
                    // is destroyed before saving finishes.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default){
                        // If the file could not be written, an empty path is still passed on and
                        // saved.
                        val imageUri = compressImage(signaturePad.signatureBitmap)?.absolutePath ?: ""

                        //Local Database
                        saveToLocalDatabase(imageUri)
                    }
                }
            }
        }
    }

    /**
     * Returns null when the file cannot be created or compression throws; otherwise it returns the
     * written file.
     */
    internal fun compressImage(bitmap: Bitmap?): File? {
        var fileUri: File? = null
        try {
            fileUri = createImageFile()
        }catch (ex: IOException) {
            return null
        }

        FileOutputStream(fileUri).use { fis ->
            try {
                // Quality 100 is the highest JPEG setting.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fis)
            } catch(ex: Exception) {
                fileUri = null
            }
        }
        return fileUri
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // createTempFile inserts a unique part between the prefix and the ".jpg" suffix, so two
        // saves within the same second get different names.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", requireContext().filesDir)
    }

    open suspend fun saveToLocalDatabase(imageUri: String) {
        withContext(Dispatchers.IO) {
            val signatureDate: String = DateUtils.getCurrentDateTimeAsString()
            val docId: Long = activityViewModel.documentationSignatureId
            val visitId = activityViewModel.visitId
            signatureViewModel.update(imageUri, signatureDate, docId, visitId)

            // Navigating back must run on the main thread.
            withContext(Dispatchers.Main) {
                activity?.onBackPressed()
            }
        }
    }

}
