/*
 * Drives a change-password screen hosted by EditProfileActivity. Three text fields for the
 * current, new and confirmation password set three validity flags, and the save button's
 * clickability follows those flags. The new and confirm fields are re-checked by coroutines that
 * loop while the fragment's lifecycleScope is active; the old field is checked by a TextWatcher.
 * Pressing save sends the trimmed old and new entries and collects a flow from
 * ChangePasswordViewModel, turning each Resource state into progress, error or navigation UI. On
 * success the new password is written through DataStoreUtils before the activity's back action
 * runs.
 */
package com.torritia.parangphapros.ui.editProfile.changePassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.ForceUpdateUtils
import com.torritia.parangphapros.databinding.FragmentChangePasswordBinding
import com.torritia.parangphapros.ui.editProfile.EditProfileActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the dependencies behind the viewModels() delegate, which scopes
 * ChangePasswordViewModel to this fragment.
 */
@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    /**
     * HIDE and SHOW are the two values each per-field visibility state toggles between. Any value
     * other than HIDE takes the branch that masks the field again.
     */
    companion object {
        const val HIDE = "hide"
        const val SHOW = "show"
    }

    private val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * Set from the host activity in onViewCreated. If it stays null, back navigation does nothing
     * and changePassword sends an empty token.
     */
    var editProfileActivity: EditProfileActivity? = null

    /**
     * Holds the inflated view binding. Every access goes through a null-safe call, so work that
     * runs while it is null is skipped.
     */
    var binding: FragmentChangePasswordBinding? = null

    private var oldPasswordState = HIDE

    private var newPasswordState = HIDE

    private var confirmPasswordState = HIDE

    /**
     * The three validity flags are written by the field checks and by an incorrect_password error,
     * and read by the save button loop. All three must be true for the button to be clickable.
     */
    var isOldPasswordValid = false

    var isNewPasswordValid = false

    var isConfirmPasswordValid = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the host to be EditProfileActivity. Listeners and loops are set up
        // only when an activity is present.
        if (activity != null) {
            editProfileActivity = activity as EditProfileActivity
            setSaveButtonStateListener()
            setContentView()
        }
    }

    // Keeps the save button enabled only while all three fields are valid.
    private fun setSaveButtonStateListener() {
        // Each pass switches to the main thread before touching views. The loop ends when the
        // fragment's lifecycleScope is cancelled.
        lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                withContext(Dispatchers.Main) {
                    binding?.let {
                        // Example: old filled, new valid, confirm mismatched gives false, so the
                        // button stays visible at alpha 0.7 but ignores clicks.
                        if (isOldPasswordValid && isNewPasswordValid && isConfirmPasswordValid) {
                            it.btnSave.apply {
                                isClickable = true
                                alpha = 1f
                            }
                        } else {
                            it.btnSave.apply {
                                isClickable = false
                                alpha = .7f
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setContentView() {
        binding?.run {
            tvTitle.text = StringBuilder("Ubah Password")

            // Order among these calls does not affect results, because each check or toggle
            // touches only its own field's state and flag.
            addOldPasswordTextListener()
            addNewPasswordTextListener()
            addConfirmPasswordTextListener()
            addOldPasswordVisibilityListener()
            addNewPasswordVisibilityListener()
            addConfirmPasswordVisibilityListener()

            ivBack.setOnClickListener {
                editProfileActivity?.onBackPressed()
            }

            btnSave.setOnClickListener {
                // Both values are trimmed before sending, matching the trimmed comparisons used in
                // validation. The confirmation field is not sent.
                val oldPassword = edOldPassword.text?.trim().toString()
                val newPassword = edNewPassword.text?.trim().toString()
                changePassword(oldPassword, newPassword)
            }
        }
    }

    private fun addOldPasswordTextListener() {
        binding?.let {
            it.edOldPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any non-blank input counts as valid. Editing the field also clears the
                    // incorrect-password message a failed save may have shown.
                    isOldPasswordValid = (!s.toString().trim().isBlank())
                    binding?.tvOldPasswordError?.visibility = View.GONE
                }
            })
        }
    }

    // Reads the field in the background and validates it on the main thread.
    private fun addNewPasswordTextListener() {
        lifecycleScope.launch(Dispatchers.IO) {

            while (isActive) {
                val text = binding?.edNewPassword?.text

                withContext(Dispatchers.Main) {
                    // Blank input hides both messages. Otherwise the new password must differ from
                    // the trimmed old one and be at least four characters after trimming. Example:
                    // old "abcd" and new " abcd " trim to equal, so the same-as-old message shows;
                    // new "abc" shows the length message.
                    if (text.toString().isBlank()) {
                        isNewPasswordValid = false
                        binding?.tvNewPasswordError?.visibility = View.GONE
                        binding?.tvNewPasswordErrorCharLength?.visibility = View.GONE
                    } else {
                        if (text.toString().trim() == binding?.edOldPassword?.text.toString().trim()) {
                            isNewPasswordValid = false
                            binding?.tvNewPasswordError?.visibility = View.VISIBLE
                            binding?.tvNewPasswordErrorCharLength?.visibility = View.GONE
                        } else if (text.toString().trim().length < 4) {
                            isNewPasswordValid = false
                            binding?.tvNewPasswordError?.visibility = View.GONE
                            binding?.tvNewPasswordErrorCharLength?.visibility = View.VISIBLE
                        } else {
                            isNewPasswordValid = true
                            binding?.tvNewPasswordError?.visibility = View.GONE
                            binding?.tvNewPasswordErrorCharLength?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun addConfirmPasswordTextListener() {
        lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                val text = binding?.edConfirmPassword?.text

                withContext(Dispatchers.Main) {
                    // A blank confirmation is invalid but leaves the mismatch message as it was.
                    if (text.toString().isBlank()) {
                        isConfirmPasswordValid = false
                    } else {
                        // This compares against the current trimmed new field on every pass.
                        // Editing the new password after confirming therefore flips this flag back
                        // without touching the confirm field.
                        if (text.toString().trim() != binding?.edNewPassword?.text.toString().trim()) {
                            binding?.tvConfirmPasswordError?.visibility = View.VISIBLE
                            isConfirmPasswordValid = false
                        } else {
                            binding?.tvConfirmPasswordError?.visibility = View.GONE
                            isConfirmPasswordValid = true
                        }
                    }
                }
            }
        }
    }

    private fun addOldPasswordVisibilityListener() {
        binding?.apply {
            // Each tap flips the state, swaps between plain and masked transformation, and sets
            // the matching end icon. The other two toggles repeat this for their own fields.
            tlOldPassword.setEndIconOnClickListener {
                if (oldPasswordState == HIDE) {
                    oldPasswordState = SHOW
                    edOldPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    tlOldPassword.setEndIconDrawable(R.drawable.ic_visibility_on)

                } else {
                    oldPasswordState = HIDE
                    edOldPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    tlOldPassword.setEndIconDrawable(R.drawable.ic_visibility_off)
                }
            }
        }
    }

    private fun addNewPasswordVisibilityListener() {
        binding?.apply {
            tlNewPassword.setEndIconOnClickListener {
                if (newPasswordState == HIDE) {
                    newPasswordState = SHOW
                    edNewPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    tlNewPassword.setEndIconDrawable(R.drawable.ic_visibility_on)

                } else {
                    newPasswordState = HIDE
                    edNewPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    tlNewPassword.setEndIconDrawable(R.drawable.ic_visibility_off)
                }
            }
        }
    }

    private fun addConfirmPasswordVisibilityListener() {
        binding?.apply {
            tlConfirmPassword.setEndIconOnClickListener {
                if (confirmPasswordState == HIDE) {
                    confirmPasswordState = SHOW
                    edConfirmPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    tlConfirmPassword.setEndIconDrawable(R.drawable.ic_visibility_on)

                } else {
                    confirmPasswordState = HIDE
                    edConfirmPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    tlConfirmPassword.setEndIconDrawable(R.drawable.ic_visibility_off)
                }
            }
        }
    }

    /**
     * The save button becomes INVISIBLE rather than GONE, so it keeps its space in the layout
     * while the request is running.
     */
    fun showProgressBar() {
        binding?.let {
            it.pbChangePassword.visibility = View.VISIBLE
            it.btnSave.visibility = View.INVISIBLE
        }
    }

    /**
     * Every branch after Loading in changePassword, except CallPlanDeleted, calls this before
     * acting, which restores the button.
     */
    fun hideProgressBar() {
        binding?.let {
            it.pbChangePassword.visibility = View.GONE
            it.btnSave.visibility = View.VISIBLE
        }
    }

    fun showErrorMsg(errorMsg: String) {
        binding?.let {
            // LENGTH_INDEFINITE keeps the message up until it is dismissed. The empty action
            // lambda makes the action button appear, and tapping it dismisses the Snackbar.
            val snackbar = Snackbar.make(it.root, errorMsg, Snackbar.LENGTH_INDEFINITE)
            snackbar.apply {
                setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_snackbar
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_white
                    )
                )
                setAction("TUTUP", {})
                setActionTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_white
                    )
                )
                show()
            }
        }
    }

    private fun changePassword(oldPassword: String, newPassword: String) {
        lifecycleScope.launch {
            // Without an attached activity, the request is sent with an empty token.
            val token = editProfileActivity?.token ?: ""

            // The collector reacts to each emitted state in the order the view model emits them.
            viewModel.changePassword(token, oldPassword, newPassword)
                .collect { results ->

                    when (results) {
                        is Resource.Loading -> {
                            showProgressBar()
                        }

                        is Resource.Success -> {
                            hideProgressBar()

                            // Saving runs in its own coroutine, and back navigation waits for the
                            // write to finish.
                            lifecycleScope.launch {
                                saveNewPassword(newPassword)

                                editProfileActivity?.onBackPressed()
                            }
                        }

                        is Resource.NeedUpdate -> {
                            hideProgressBar()
                            ForceUpdateUtils.redirectToPlayStore(context)
                        }

                        is Resource.Error -> {
                            hideProgressBar()
                            results.message?.let { errorMsg ->
                                if (errorMsg == "incorrect_password") {
                                    binding?.tvOldPasswordError?.visibility = View.VISIBLE
                                    isOldPasswordValid = false
                                } else {
                                    showErrorMsg(errorMsg)
                                }
                            }
                        }

                        is Resource.NoInternet -> {
                            hideProgressBar()
                            showErrorMsg("Tidak ada koneksi internet.")
                        }

                        is Resource.CallPlanDeleted -> {}
                    }
                }
        }
    }

    /**
     * Stores the new password under DataStoreUtils.PASSWORD. If the fragment has no context, the
     * write is skipped.
     */
    suspend fun saveNewPassword(newPassword: String) {
        context?.let { context ->
            DataStoreUtils.write(context, DataStoreUtils.PASSWORD, newPassword)
        }
    }
}
