/*
 * Shows the signed-in user's profile and handles logout, profile and password editing, and
 * database export. Loading is chained: readSession reads the token from the DataStore, then
 * getUserData collects the user from the shared MainViewModel and renders name, position and an
 * authenticated profile image. Database export state comes from WorkManager work tagged for
 * database upload. That work list drives a progress indicator and a one-time result snackbar, with
 * a DataStore flag marking the result as shown. Logout is only allowed once the view model reports
 * everything uploaded; otherwise a blocking dialog explains why.
 */
package com.torritia.parangphapros.ui.dashboard.profile

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.FragmentProfileBinding
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.extension.getDatastore
import com.torritia.parangphapros.extension.showSnackBar
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.dashboard.MainViewModel
import com.torritia.parangphapros.ui.editProfile.EditProfileActivity
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    private lateinit var binding: FragmentProfileBinding
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Null until onViewCreated, and loadProfileImage does nothing while it is null.
     */
    private var glide: RequestManager? = null
    /**
     * Empty until readSession finishes, so image requests made earlier carry an empty token.
     */
    private var token = ""
    var employeeId: Long? = null
    /**
     * Mirrors the latest upload work state so a second tap on export is ignored while work is
     * still unfinished.
     */
    private var isDBUploading = false
    /**
     * Lazy because requireContext only works once the fragment is attached, which is true by
     * onViewCreated where it is first read.
     */
    private val outputWorkInfos: LiveData<List<WorkInfo>> by lazy {
        WorkManager.getInstance(requireContext())
            .getWorkInfosByTagLiveData("WORKER_UPLOAD_DATABASE_TAG")
    }

    companion object {
        /**
         * Compared against the integer the upload worker writes under "WORKER_OUTPUT".
         */
        const val SUCCESS = 1
        const val FAILED = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initializes the shared activity view model early
        viewModel

        glide = GlideUtils.provideGlideInstance(this)

        readSession()

        // The LiveData may hold no value yet, and the empty list makes this a no-op; the observer
        // below delivers later values.
        checkUploadDBState(outputWorkInfos.value ?: emptyList())

        binding.btnLogout.setOnClickListener {
            checkCurrentUploadState()
        }

        binding.clChangePassword.setOnClickListener {
            val intent = Intent(requireContext(), EditProfileActivity::class.java)
            intent.putExtra("edit_profile_state", "change_password")
            startActivity(intent)
        }

        binding.clChangeProfile.setOnClickListener {
            val i = Intent(requireContext(), EditProfileActivity::class.java).apply {
                putExtra("edit_profile_state", "change_profile")
            }
            startActivity(i)
        }

        binding.clExportDatabase.setOnClickListener {
            // Export is ignored while an upload is unfinished.
            if (!isDBUploading) exportDB()
        }

        subscribeToObserver()
    }

    /**
     * getUserData is launched only after the token is stored, because the user request needs it;
     * if the DataStore emits nothing, no user is loaded.
     */
    private fun readSession() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            (activity?.applicationContext)?.getDatastore()?.data?.firstOrNull()?.let { pref ->
                token = pref[DataStoreUtils.TOKEN] ?: ""
                getUserData()
            }
        }
    }

    /**
     * Success, Error and NoInternet all render whatever user data they carry, so cached data still
     * shows offline; other Resource states change nothing.
     */
    private fun getUserData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getUser(token).collect { res ->
                withContext(Dispatchers.Main) {
                    when (res) {
                        is Resource.Success -> res.data?.let {
                            // employeeId is set before setContentView because loadProfileImage
                            // builds the image URL from it.
                            employeeId = it.employeeId
                            setContentView(it)
                        }
                        is Resource.Error -> res.data?.let {
                            employeeId = it.employeeId
                            setContentView(it)
                        }
                        is Resource.NoInternet -> res.data?.let {
                            employeeId = it.employeeId
                            setContentView(it)
                        }
                        else -> {}
                    }
                }
            }
        }
    }


    fun setContentView(data: UserDomain) {
        loadProfileImage()
        binding.apply {
            tvName.text = data.name
            // A user without a position shows their email in the position slot instead.
            if (data.position == null) {
                tvPosition.text = data.email
            } else {
                tvPosition.text = data.position?.name
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the picture after returning from the edit screen, since disk
        // caching is turned off below.
        loadProfileImage()
    }

    private fun loadProfileImage() {
        if (glide != null) {
            // For employee 42 this gives BASE_URL followed by /api/employees/42/image; the token
            // travels with the URL built by GlideUrlUtils.
            val fullPath = ImageUtils.BASE_URL + "/api/employees/$employeeId/image"
            glide!!.load(GlideUrlUtils.createGlideUrl(fullPath, token))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_no_profile_picture)
                .error(R.drawable.ic_no_profile_picture)
                .into(binding.ivUser)
        }
    }

    /**
     * Logout is allowed only when isAllUploaded is true. Otherwise an unfinished visit is reported
     * first, then an unfinished leave, and only then the pending-upload dialog.
     */
    private fun checkCurrentUploadState() {
        lifecycleScope.launch {
            val isAllUpload = withContext(Dispatchers.IO){
                viewModel.isAllUploaded(employeeId ?: 0L)
            }

            if (isAllUpload) {
                // Clears the stored session before leaving so the login screen starts without the
                // old token.
                lifecycleScope.launch(Dispatchers.Main) {
                    DataStoreUtils.clear(requireContext())
                    (activity as MainActivity).toLogin()
                }
            } else if (viewModel.isStillVisit) {
                openStillVisitDialog("Harap selesaikan kunjungan sebelum melakukan sinkronisasi.")
            } else if (viewModel.isLeaveInProgress){
                openStillVisitDialog("Harap selesaikan leave sebelum melakukan sinkronisasi.")
            } else {
                openUploadDialog()
            }
        }
    }

    /**
     * Reuses the cancel-visit layout as a one-button notice by hiding the negative button and
     * turning the positive one into a close button.
     */
    private fun openStillVisitDialog(warningTxt: String) {
        // Null when the fragment is detached, and every later builder call is then skipped.
        val builder = activity?.let { AlertDialog.Builder(it).create() }
        val view = this.layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)
        view.findViewById<TextView>(R.id.btnNegative).visibility = View.GONE
        view.findViewById<Button>(R.id.btnPositive).apply {
            text = "Tutup"
            setOnClickListener {
                builder?.dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tvWarning).text = warningTxt
        // The transparent window background lets the layout's own background show.
        builder?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder?.setView(view)
        builder?.show()
    }

    /**
     * Same layout with both buttons; the positive one opens the upload status screen before
     * closing.
     */
    private fun openUploadDialog() {
        val builder = activity?.let { AlertDialog.Builder(it).create() }
        val view = this.layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)
        view.findViewById<TextView>(R.id.btnNegative).apply {
            text = "Batal"
            setOnClickListener {
                builder?.dismiss()
            }
        }
        view.findViewById<Button>(R.id.btnPositive).apply {
            text = "Lihat unggahan"
            setOnClickListener {
                (activity as? MainActivity)?.toStatusUpload()
                builder?.dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tvWarning).text =
            "Harap selesaikan proses unggah terlebih dahulu."
        builder?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder?.setView(view)
        builder?.show()
    }

    private fun exportDB() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Resetting the flag to false lets the next result of this export be shown once in
            // setUploadDBUIState.
            context?.let { DataStoreUtils.write(it, DataStoreUtils.IS_UPLOAD_DB_RESULT_CONSUMED, "false") }
            (activity as? MainActivity)?.toUploadDatabaseBottomSheetFragment()
        }
    }

    private fun checkUploadDBState(workInfos: List<WorkInfo>) {
        if (workInfos.isNotEmpty()) {
            // Any unfinished WorkInfo counts as uploading, even if others have finished.
            val isUploading = workInfos.any { !it.state.isFinished }
            // The result is taken only from the first WorkInfo. If the key is missing, the default
            // of 10 matches neither SUCCESS nor FAILED, so no snackbar appears.
            val isSuccess = workInfos.getOrNull(0)?.outputData?.getInt("WORKER_OUTPUT", 10)
            setUploadDBUIState(isUploading, isSuccess)
        }
    }

    /**
     * Shows progress while uploading and shows the result snackbar only while the DataStore flag
     * is unconsumed. For example, after exportDB writes false, a result of 1 shows the success
     * snackbar and writes true, so later observations of the same work show nothing.
     */
    private fun setUploadDBUIState(isUploading: Boolean, isSuccess: Int?) {
        viewLifecycleOwner.lifecycleScope.launch {
            isDBUploading = isUploading
            // A missing or unreadable flag counts as not consumed.
            var isConsumed =
                context?.getDatastore()?.data?.firstOrNull()?.get(DataStoreUtils.IS_UPLOAD_DB_RESULT_CONSUMED)?.toBoolean() ?: false
            binding.apply {
                ivExportDatabaseNext.isGone = isUploading
                pbExportDB.isVisible = isUploading
                when {
                    isSuccess == SUCCESS && !isConsumed -> {
                        context?.let { DataStoreUtils.write(it, DataStoreUtils.IS_UPLOAD_DB_RESULT_CONSUMED, "true") }
                        showSnackBar(root, "Database berhasil dikirim", Snackbar.LENGTH_INDEFINITE)
                    }
                    isSuccess == FAILED && !isConsumed -> {
                        context?.let { DataStoreUtils.write(it, DataStoreUtils.IS_UPLOAD_DB_RESULT_CONSUMED, "true") }
                        showSnackBar(root, "Database gagal dikirim", Snackbar.LENGTH_INDEFINITE)
                    }
                }
            }
        }
    }

    /**
     * Empty or null lists are skipped, so the last shown state stays on screen.
     */
    private fun subscribeToObserver() = outputWorkInfos.observe(viewLifecycleOwner) {
        if (it.isNullOrEmpty()) return@observe
        checkUploadDBState(it)
    }
}
