package com.torritia.parangphapros.ui.editProfile.changeUserProfile

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.torritia.camera.CameraActivity
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.ForceUpdateUtils
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.FragmentChangeProfileBinding
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.ui.BaseActivity
import com.torritia.parangphapros.ui.editProfile.EditProfileActivity
import com.torritia.parangphapros.utils.CameraUtils
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ChangeProfileFragment is a fragment that allows the user to change their profile picture.
 * It supports taking a picture from the camera or choosing an image from the gallery.
 * The selected image can be cropped using the UCrop library before being saved.
 * The fragment also provides options to save or cancel the changes made to the profile picture.
 *
 */
@AndroidEntryPoint
class ChangeProfileFragment : Hilt_ChangeProfileFragment() {

    private val viewModel by viewModels<ChangeProfileViewModel>()

    private var binding: FragmentChangeProfileBinding? = null
    private var user: UserDomain? = null
    internal var isNameValid = true
    internal var isEmailValid = true
    private var glide: RequestManager? = null
    private var canSeeDetailImage = false
    internal var editProfileActivity: EditProfileActivity? = null
    private var isDeleteProfile = false

    private var currentPhotoFile: File? = null
    private var croppedPhotoPath: String? = null

    /*
    * The requestListener is used to listen for the result of loading an image with Glide.
    * It updates the canSeeDetailImage flag based on whether the image was loaded successfully or not.
    * If the image failed to load, it sets canSeeDetailImage to false.
    * If the image was loaded successfully, it sets canSeeDetailImage to true.
    */
    private val requestListener : RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // This returns false so Glide still shows the error drawable, and the image is marked
            // as not viewable.
            canSeeDetailImage = false
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // This returns false so Glide still sets the drawable on the target itself.
            canSeeDetailImage = true
            return false
        }
    }

    /*
    * The launcherGallery is used to launch the gallery to select an image.
    * It uses ActivityResultContracts to handle the result of the gallery selection.
    * If the user selects an image, it copies the image into a new file.
    * It launches the cropImage to crop the selected image.
    */
    private val launcherGallery = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) {
        try {

            val imageUri = it
            if (imageUri != null) {
                // This runs only once an image was picked, and as a side effect it sets
                // croppedPhotoPath to a new file in filesDir that UCrop will write to.
                val outputUri = generateCropOutputUri()
                val inputStream = requireActivity().contentResolver.openInputStream(imageUri)
                // This gives currentPhotoFile a fresh empty target before the copy. The copy and
                // the crop launch are both skipped when it is null.
                createImageFile()

                inputStream?.use { stream ->
                    currentPhotoFile?.let { file ->
                        FileOutputStream(file).use { outputStream ->
                            stream.copyTo(outputStream)
                        }
                    }
                }

                currentPhotoFile?.let { file ->
                    cropImage.launch(
                        listOf(
                            Uri.fromFile(file),
                            outputUri,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure in opening, copying or launching is reported as a toast, and the
            // existing image stays unchanged.
            Toast.makeText(requireContext(), "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /*
    * The launchCameraActivity is used to launch the camera activity to take a picture.
    * It uses ActivityResultContracts to handle the result of the camera activity.
    * If the user successfully takes a picture, it retrieves the image URI and keeps its file.
    * It launches the cropImage to crop the captured image.
    * If the result code is not 300, it does nothing.
    */
    private val launchCameraActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only result code 300 from CameraActivity is treated as a captured photo. Every other
        // code, including a cancel, leaves the state as it was.
        if (it.resultCode == 300) {
            // The photo location arrives as a string extra under "CameraX Image". Only its path
            // part is used to build a local File.
            val imageUri = it.data?.getStringExtra("CameraX Image")?.toUri()
            currentPhotoFile = imageUri?.path?.let { it1 -> File(it1) }

            // The crop launch is skipped when the extra was missing and currentPhotoFile ended up
            // null.
            generateCropOutputUri().let { outputUri ->
                currentPhotoFile?.let { file ->
                    cropImage.launch(listOf(Uri.fromFile(file), outputUri))
                }
            }
        }
    }

    /*
    * The uCropContract is used to handle the result of the image cropping.
    */
    private val uCropContract = object : ActivityResultContract<List<Uri>, Uri?>() {
        override fun createIntent(context: Context, input: List<Uri>) =
            UCrop.of(input[0], input[1])
                .getIntent(context)

        // The result code is not checked. The cropped URI is read from the returned intent only,
        // so a missing intent yields null, and cropImage then falls back to the uncropped file.
        override fun parseResult(resultCode: Int, intent: Intent?) =
            intent?.let { UCrop.getOutput(it) }
    }

    /*
    * The cropImage is used to launch the crop activity to crop the selected image.
    * It uses the uCropContract to handle the result of the crop activity.
    * If the user successfully crops the image, it sets the cropped image to the ImageView.
    * If the user does not crop the image, it sets the original image to the ImageView.
    */
    private val cropImage = registerForActivityResult(uCropContract) { uri ->

        binding?.let { binding ->
            glide?.clear(binding.ivUser)
            binding.ivUser.apply {
                if (uri != null) {
                    setImageURI(uri)
                } else {
                    // Without a crop result, croppedPhotoPath is repointed at the uncropped source
                    // file. uploadProfileImage and the detail-image click then use that file
                    // instead of the crop output path set earlier.
                    croppedPhotoPath = currentPhotoFile?.absolutePath
                    setImageURI(currentPhotoFile?.let { Uri.fromFile(it) })
                }
            }
        }

    }

    /**
     * Called when the fragment is being created.
     * It initializes the binding and returns the root view.
     *
     * @param inflater The LayoutInflater used to inflate the fragment's layout.
     * @param container The ViewGroup that will host the fragment's UI.
     * @param savedInstanceState Bundle containing the fragment's previous state, if any.
     * @return The root view of the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangeProfileBinding
            .inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Called immediately after the fragment's view has been created.
     * It initializes the fragment's components, sets up the view listeners, and observes the ViewModel for data changes.
     *
     * @param view The root view of the fragment.
     * @param savedInstanceState Bundle containing the fragment's previous state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The cast throws if the fragment is hosted by an activity other than
            // EditProfileActivity.
            editProfileActivity = it as EditProfileActivity

            // Initialise the view model eagerly
            viewModel

            // glide must be set before getUserData, since setContentView calls glideImage, and
            // that call does nothing while glide is null.
            glide = GlideUtils.provideGlideInstance(this)

            getUserData()

            setViewListener()
            setBtnSaveEnabledListener()
            subscribeToObserver()
        }
    }

    /*
    * Initialize the listener for the save button
    * to enable or disable it based on the validity of the input fields.
    * If the name and email are valid, the save button is enabled.
    * Otherwise, it is disabled.
    * The button is enabled or disabled by changing its clickable, focusable, and enabled properties.
    * The alpha value is also changed to indicate the button state.
    * The button is enabled by default.
    */
    private fun setBtnSaveEnabledListener() {
        lifecycleScope.launch(Dispatchers.IO) {
            // This polls the two flags until lifecycleScope is cancelled, switching to Main on
            // every pass to apply the button state.
            while (isActive) {
                if (isNameValid && isEmailValid) {
                    setBtnSaveState(true, 1f)
                } else {
                    setBtnSaveState(false, 0.7f)
                }
            }
        }
    }

    /**
     * Sets the state of the save button in the UI.
     * This function is called to enable or disable the save button based on the validity of the input fields.
     *
     * @param isEnable Boolean indicating whether the button should be enabled or disabled.
     * @param alpha Float value representing the alpha (transparency) of the button.
     */
    private suspend fun setBtnSaveState(isEnable: Boolean, alpha: Float) {
        withContext(Dispatchers.Main) {
            binding?.btnSave?.apply {
                // Clickable, focusable and enabled are all set together, and alpha 0.7 marks the
                // disabled look.
                isClickable = isEnable
                isFocusable = isEnable
                this.isEnabled = isEnable
                this.alpha = alpha
            }
        }
    }

    /**
     * Sets up the view listeners for the fragment.
     * This includes listeners for the save button, back button, profile picture selection, and image click.
     * - The save button triggers the process to save the changes made to the profile.
     * - The back button navigates back to the previous screen.
     * - The profile picture selection button opens a dialog to choose between taking a photo or selecting from the gallery.
     * - The image click listener checks if the detail image can be viewed and opens it if possible.
     */
    private fun setViewListener() {
        binding?.apply {
            ivBack.setOnClickListener {
                editProfileActivity?.onBackPressed()
            }

            btnSave.setOnClickListener {
                getDataFromForm()
            }

            ivChangeProfilePicture.setOnClickListener {
                selectImage()
            }

            ivUser.setOnClickListener {
                // Tapping the image opens the detail view only after a remote image loaded or a
                // local image was chosen.
                if (canSeeDetailImage || croppedPhotoPath != null) {
                    editProfileActivity?.toDetailImageFragment(Bundle().apply {
                        putString(
                            "profile_path",
                            croppedPhotoPath
                                ?: "${ImageUtils.BASE_URL}/api/employees/${user?.employeeId}/image"
                        )
                    })
                }
            }
        }
    }

    /**
     * Sets the content view for the fragment with the user data.
     * This function updates the UI elements with the user's information such as name, phone, email, and address.
     * It also sets up the text watchers for the name and email fields to validate the input.
     * The save button is enabled only when the name and email are valid.
     */
    internal fun setContentView(data: UserDomain) {

        user = data

        binding?.apply {
            tvCodeValue.setText(data.employeeCode)
            // The value "-" is shown when there is no distributor employee code.
            tvDistributorCodeValue.setText(
                data.distributorEmployeeCode ?: "-"
            )

            setEditNameTextWatcher(data)
            glideImage()

            // The title is set from resources each time user data arrives.
            tvTitle.setText(getResources().getString(R.string.change_profile))

            edPhoneValue.setText(data.phone)
            setEditEmailTextWatcher(data)

            edAddressValue.setText(data.address)

            // This reassigns the same listeners that setViewListener already set, replacing them
            // with equivalent handlers.
            ivBack.setOnClickListener {
                editProfileActivity?.onBackPressed()
            }

            btnSave.setOnClickListener {
                getDataFromForm()
            }
        }
    }

    /**
     * Loads the profile image into the ImageView using Glide.
     * This function constructs the URL for the profile image based on the user's employee ID
     * and sets it in the ImageView with a placeholder and error image.
     * It also disables the cache strategy to ensure the image is always fetched fresh from the server.
     * Uses createGlideUrl() with the user's token.
     */
    private fun glideImage() {
        binding?.let { binding ->
            glide?.let { glide ->
                glide.load(
                    GlideUrlUtils.createGlideUrl(
                        "${ImageUtils.BASE_URL}/api/employees/${user?.employeeId}/image",
                        editProfileActivity?.token ?: ""
                    )
                )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_no_profile_picture)
                    .error(R.drawable.ic_no_profile_picture)
                    .listener(requestListener)
                    .into(binding.ivUser)
            }
        }
    }

    /**
     * Sets up the text watcher for the name field to validate the input.
     * This function ensures that the name field is not empty and updates the validity of the name.
     * It also sets the text of the name field to the user's name.
     * If the name is empty, it displays an error message and disables the save button.
     * If the name is valid, it enables the save button.
     */
    private fun setEditNameTextWatcher(data: UserDomain) {
        binding?.let { binding ->

            binding.edNameValue.apply {
                // The name text is set before the watcher is attached, so the prefilled name is
                // not validated. isNameValid keeps its default of true until the user edits the
                // field.
                setText(data.name)
                addTextChangedListener(
                    object :
                        TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            lifecycleScope.launch {
                                // A name made only of whitespace counts as empty, matching the
                                // trim in getDataFromForm.
                                if (s.toString().isBlank()) {
                                    binding.edNameValue.error = "Nama tidak boleh kosong"
                                    isNameValid = false
                                } else {
                                    isNameValid = true
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Sets up the text watcher for the email field to validate the input.
     * This function checks that a non-empty email matches a valid email format.
     * It also sets the text of the email field to the user's email.
     * If the email is not empty and does not match the email format, it displays an error message and disables the save button.
     * If the email is valid or empty, it enables the save button.
     */
    private fun setEditEmailTextWatcher(data: UserDomain) {
        binding?.let { binding ->
            binding.edEmailValue.apply {
                addTextChangedListener(
                    object :
                        TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {

                            lifecycleScope.launch {
                                val email = s.toString()
                                if (email.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(email)
                                        .matches()
                                ) {
                                    isEmailValid = false
                                    binding.edEmailValue.error = "Format email tidak sesuai"
                                } else {
                                    isEmailValid = true
                                }
                            }
                        }

                    }
                )
                // The email text is set after the watcher is attached, so the prefilled email is
                // validated at once and isEmailValid reflects it.
                setText(data.email)
            }
        }
    }

    /**
     * Retrieves the data from the form.
     * This function gathers the input values from the EditText fields and calls the function to post the data to the server.
     * It checks if the binding is not null before accessing the UI elements.
     */
    private fun getDataFromForm() {
        binding?.apply {
            // All four fields are trimmed before being stored, so "  Ana " is saved as "Ana".
            val newName = edNameValue.text.toString().trim()
            val newPhone = edPhoneValue.text.toString().trim()
            val newEmail = edEmailValue.text.toString().trim()
            val newAddress = edAddressValue.text.toString().trim()

            // The user object is changed in place before the request, so its local copy holds the
            // new values even if the save fails.
            user?.let { user ->
                user.name = newName
                // Blank optional fields are sent as null, while the name is always kept as a
                // string.
                user.phone = newPhone.ifBlank { null }
                user.email = newEmail.ifBlank { null }
                user.address = newAddress.ifBlank { null }
            }

            postDataToServer()
        }
    }

    /**
     * Shows the progress bar and hides the save button.
     * This function is called to indicate that a process is ongoing (e.g., saving data).
     * It is called to provide visual feedback to the user while the app is processing.
     */
    internal fun showProgressBar() {
        binding?.apply {
            pbChangeProfile.visibility = View.VISIBLE
            btnSave.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides the progress bar and shows the save button.
     * This function is called to indicate that the processing is complete.
     * It is called to update the UI after a process has finished (e.g., saving data).
     */
    internal fun hideProgressBar() {
        binding?.apply {
            pbChangeProfile.visibility = View.GONE
            btnSave.visibility = View.VISIBLE
        }
    }

    /**
     * Shows an error message in a Snackbar.
     * This function is called to display error messages to the user.
     * It uses the Snackbar to show the message at the bottom of the screen.
     * It includes a dismiss action to close the Snackbar and styles it with a red background and white text.
     */
    internal fun showErrorMsg(errorMsg: String) {
        binding?.let {
            Snackbar.make(it.root, errorMsg, Snackbar.LENGTH_INDEFINITE)
                .setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_snackbar
                    )
                )
                .setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_white
                    )
                )
                .setAction("TUTUP") {}
                .setActionTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_white
                    )
                )
                .show()
        }
    }

    /**
     * Posts the data to the server.
     * This function is called to save the changes made to the user's profile.
     * It uses the ViewModel to call the `changeUserProfile` function and collects the response.
     * If successful, it uploads the profile image to the server using the user's employee ID.
     * If there is an error, it shows an error message and hides the progress bar.
     * If there is no internet connection, it shows a message indicating that there is no internet.
     * If the process is ongoing, it shows a progress bar.
     * This function is called when the user clicks the save button after entering their data.
     */
    private fun postDataToServer() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Nothing is sent until getUserData has supplied a user through setContentView.
            user?.let { userNonNull ->
                viewModel.changeUserProfile(editProfileActivity?.token ?: "", userNonNull)
                    .collect { result ->
                        withContext(Dispatchers.Main) {
                            when (result) {
                                is Resource.Success -> {
                                    // The image step runs only after the profile text is saved. It
                                    // is also where a pending delete or a plain close happens.
                                    uploadProfileImage(userNonNull.employeeId)
                                }

                                is Resource.Error -> {
                                    hideProgressBar()
                                    showErrorMsg(result.message ?: "")
                                }

                                is Resource.Loading -> {
                                    showProgressBar()
                                }

                                is Resource.NoInternet -> {
                                    hideProgressBar()
                                    showErrorMsg(
                                        "Tidak ada koneksi internet."
                                    )
                                }

                                is Resource.NeedUpdate -> {
                                    hideProgressBar()
                                    // context is null once the fragment is detached, and that null
                                    // is passed on as is.
                                    ForceUpdateUtils.redirectToPlayStore(context)
                                }

                                else -> {}
                            }

                        }
                    }
            }
        }
    }

    /**
     * Uploads the profile image to the server.
     * This function is called after the profile data has been successfully posted to the server.
     * It compresses the selected image file and uploads it to the server using the ViewModel.
     * If the upload is successful, it saves the current timestamp through ImageUtils and navigates back.
     * If there is no image to upload, it deletes the profile image when requested, otherwise it navigates back.
     */
    internal suspend fun uploadProfileImage(employeeId: Long) {
        // imageFile is null when there is no crop path or no context. The upload is then skipped
        // and the pending delete or navigation branch runs instead.
        val imageFile = context?.let { c ->
            croppedPhotoPath?.let { path ->
                Compressor.compress(
                    c,
                    File(path)
                )
            }
        }

        if (imageFile == null) {
            // The flag is cleared before the delete, so each request from the activity triggers
            // only one delete.
            if (isDeleteProfile) {
                isDeleteProfile = false
                deleteImage(employeeId)
            } else {
                hideProgressBar()
                editProfileActivity?.onBackPressed()
            }

            return
        }

        viewModel.uploadProfileImage(
            editProfileActivity?.token ?: "",
            employeeId,
            imageFile,
            currentPhotoFile!!.absolutePath
        ).collect { result ->
            when (result) {
                is Resource.Success -> {
                    hideProgressBar()

                    // A new timestamp is stored after a successful upload, and the back navigation
                    // follows it.
                    ImageUtils.timestamp = (
                        DateUtils
                            .getCurrentDateTime()
                            .toString()
                    )

                    editProfileActivity?.onBackPressed()
                }

                is Resource.Error -> {
                    hideProgressBar()
                    showErrorMsg(result.message ?: "")
                }

                is Resource.NeedUpdate -> {
                    hideProgressBar()
                    ForceUpdateUtils.redirectToPlayStore(context)
                }

                else -> {
                    hideProgressBar()
                    showErrorMsg(result.message ?: "")
                }
            }
        }
    }

    /**
     * Deletes the employee image from the server.
     * This function is called when the user selects the option to delete their profile image.
     * It calls the ViewModel's deleteProfileImage function and collects the response.
     * The function runs on the IO coroutine dispatcher to avoid blocking the main thread.
     */
    private fun deleteImage(employeeId: Long) {
        // Errors and the no-internet state both fall to the last branch and show the result
        // message.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.deleteProfileImage(
                editProfileActivity?.token ?: "",
                employeeId
            ).collect { result ->
                withContext(Dispatchers.Main) {
                    when (result) {

                        is Resource.Success -> {
                            // On success the screen closes without hiding the progress bar.
                            editProfileActivity?.onBackPressed()
                        }

                        is Resource.NeedUpdate -> {
                            hideProgressBar()
                            ForceUpdateUtils.redirectToPlayStore(context)
                        }

                        else -> {
                            hideProgressBar()
                            showErrorMsg(result.message ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Retrieves the user's profile data from the server.
     * This function is called when the fragment is created to fetch the user's profile information.
     * It uses the ViewModel to call the `getUser` function and collects the response.
     * On success, error or no internet connection, it updates the UI with any user data received.
     * The function runs on the IO coroutine dispatcher to avoid blocking the main thread.
     */
    private fun getUserData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            viewModel.getUser(editProfileActivity?.token ?: "").collect {
                withContext(Dispatchers.Main) {
                    when (it) {
                        is Resource.Success -> {
                            it.data?.let { data ->
                                setContentView(data)
                            }
                        }

                        is Resource.Error -> {
                            // Error and no-internet results can still carry user data, and that
                            // data fills the form the same way a success would.
                            it.data?.let { data ->
                                setContentView(data)
                            }
                        }

                        is Resource.NoInternet -> {
                            it.data?.let { data ->
                                setContentView(data)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Displays a dialog to choose how to select an image.
     * This function is called when the user wants to change their profile picture.
     * It presents options to take a photo, choose from the gallery, or cancel the operation.
     * Depending on the selection, it launches the appropriate camera or gallery activity.
     * If the user selects "Take Photo", it launches the camera activity.
     * If the user selects "Choose from Gallery", it launches the gallery activity.
     * If the user selects "Cancel", it dismisses the dialog.
     */
    private fun selectImage() {
        val options =
            arrayOf("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(requireContext())

        // The selection is matched by its label text, so changing a label in options also changes
        // which branch runs.
        builder.setItems(options) { dialog, which ->
            when (options[which]) {
                "Take Photo" -> {
                    takePictureFromCamera()
                }

                "Choose from Gallery" -> {
                    takePictureFromGallery()
                }

                "Cancel" -> dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Launches the camera activity to take a picture.
     * This function checks for camera permission before launching the camera activity.
     * If permission is granted, it starts the CameraActivity to capture an image.
     */
    private fun takePictureFromCamera() {
        // When the permission check fails, nothing is launched here.
        if (CameraUtils.checkCameraPermission(activity as? BaseActivity)) {
            Intent(requireActivity(), CameraActivity::class.java).also {
                launchCameraActivity.launch(it)
            }
        }
    }

    /**
     * Launches the gallery activity to select an image.
     * This function uses the PickVisualMedia contract to allow the user to select an image from their gallery.
     * It specifies that only image media should be selected.
     */
    private fun takePictureFromGallery() {
        // The ImageOnly filter means the picker returns only image URIs, or null on cancel.
        launcherGallery.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /**
     * Creates a new image file for the selected photo.
     * This function gets a file from CameraUtils where the image will be stored.
     * If the file already exists, it is deleted to avoid conflicts.
     */
    private fun createImageFile() {
        val file = CameraUtils.createImageFile(requireContext())
        // Any leftover file at the returned path is removed so the copy starts from an empty file.
        if (file?.exists() == true) {
            file.delete()
        }
        currentPhotoFile = file
    }

    /**
     * Generates a URI for the cropped image file.
     * This function points to a new file in the app's private storage directory
     * where the cropped image will be saved, and stores its path as the cropped photo path.
     * It ensures that any existing file with the same name is deleted.
     *
     * @return Uri pointing to the cropped image file.
     */
    private fun generateCropOutputUri(): Uri {
        // The name has second precision. Two calls within the same second map to the same file,
        // and the old file is deleted first.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        val file = File(requireContext().filesDir, "croppedImage_$timeStamp.jpg")
        if (file.exists()) {
            file.delete()
        }
        croppedPhotoPath = file.absolutePath
        return Uri.fromFile(file)
    }

    /**
     * Subscribes to the observer for changes in the view model.
     * This function observes specific events from the EditProfileActivity to handle actions
     * such as deleting the profile image.
     * When the `deleteImage` flag is set to true, it resets the ImageView to the default image
     * and clears the current photo file and cropped photo path.
     * This function is called when the fragment is created to set up the necessary observers.
     */
    private fun subscribeToObserver() {
        editProfileActivity?.apply {
            viewModel?.isDeleteImage?.observe(viewLifecycleOwner) { deleteImage ->
                if (deleteImage) {
                    // The default drawable replaces the shown image at once, before anything is
                    // sent to the server.
                    binding?.let { binding ->
                        glide?.load(R.drawable.ic_no_profile_picture)?.into(binding.ivUser)
                    }
                    // The activity flag is reset so the same delete request is not handled again
                    // when the observer fires later.
                    editProfileActivity?.viewModel?.setIsDeleteImage(false)
                    // The server delete is deferred until Save, where uploadProfileImage finds no
                    // image file and runs deleteImage.
                    isDeleteProfile = true
                    if (currentPhotoFile?.exists() == true) {
                        currentPhotoFile?.delete()
                    }
                    // Both local paths are cleared so a later Save neither uploads the removed
                    // picture nor opens it in the detail view.
                    currentPhotoFile = null
                    croppedPhotoPath = null
                }
            }
        }
    }
}
