/*
 * Runs the login screen. Typing and tapping the login button validates the two fields and passes
 * them to LoginViewModel.login, and the screen reacts to each Resource state the view model's
 * loginResponse emits. On Success the returned token is decoded with JWTUtils, and its employee
 * claims plus the token are saved through DataStoreUtils before LoadingActivity replaces this
 * screen. The state field tracks only the password visibility toggle.
 */
package com.torritia.parangphapros.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.ForceUpdateUtils
import com.torritia.parangphapros.data.utils.JWTUtils
import com.torritia.parangphapros.databinding.ActivityLoginBinding
import com.torritia.parangphapros.ui.loading.LoadingActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private lateinit var binding: ActivityLoginBinding

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Holds HIDE or SHOW. Each tap flips it and sets the matching transformation method and icon
     * together, so the icon always reflects how the password is currently drawn.
     */
    private var state = HIDE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.edPassword.apply {
            binding.btnLogin.setOnClickListener {
                validateLogin(
                    binding.edUsername.text.toString(),
                    binding.edPassword.text.toString()
                )
            }
        }

        // Fixed version label shown on the login screen.
        binding.tvVersion.text = "Versi Aplikasi 0.28"

        binding.ivVisibility.setOnClickListener {
            state = if (state == HIDE) {
                binding.edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.ivVisibility.setImageResource(R.drawable.ic_visibility_on)
                SHOW
            } else {
                binding.edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.ivVisibility.setImageResource(R.drawable.ic_visibility_off)
                HIDE
            }
        }

        subscribeToObserver()
    }

    /**
     * Checks both fields before any network call. Each invalid field gets the error background on
     * its own, so an empty username and an empty password are both flagged in the same tap. The
     * login only proceeds when both pass.
     */
    private fun validateLogin(username: String, password: String) {
        // isNotBlank already rejects the empty string, so a value such as "   " fails here and no
        // request is sent.
        val isUsernameValid = username.isNotEmpty() && username.isNotBlank()
        val isPasswordValid = password.isNotEmpty() && password.isNotBlank()

        if (!isUsernameValid) {
            binding.tlUsername.setBackgroundResource(R.drawable.edittext_login_error)
        }

        if (!isPasswordValid) {
            binding.tlPassword.setBackgroundResource(R.drawable.edittext_login_error)
        }

        if (isUsernameValid && isPasswordValid) {
            doLogin(username, password)
        }
    }

    private fun doLogin(username: String, password: String) {
        viewModel.login(username, password)
    }

    private fun subscribeToObserver() {
        // Progress is shown on Loading and hidden again on Error, NoInternet and NeedUpdate. On
        // Success it stays visible until writeSession either leaves the screen or reports a
        // missing employee. CallPlanDeleted is ignored on this screen.
        viewModel.loginResponse.observe(this) { it ->
            when (it) {
                is Resource.Error -> {
                    hideProgressBar()
                    // A message containing "user not active" gets the persistent snackbar with the
                    // administrator hint. Any other message, or "Error" when the message is null,
                    // uses the short snackbar.
                    if (it.message?.contains("user not active") == true) {
                        showErrorMsgWithAction("Hubungi administrator karena pegawai untuk akun ini sudah tidak aktif.")
                    } else {
                        showErrorMsg(it.message ?: "Error")
                    }
                }
                is Resource.Loading -> {
                    showProgressBar()
                }
                is Resource.Success -> {
                    it.data?.let {
                        JWTUtils.decode(it)?.let { decodedJson ->
                            writeSession(decodedJson, it)
                        }
                    }
                }
                is Resource.NoInternet -> {
                    hideProgressBar()
                    showErrorMsg("Tidak ada koneksi internet")
                }
                is Resource.NeedUpdate -> {
                    hideProgressBar()
                    ForceUpdateUtils.redirectToPlayStore(this)
                }
                is Resource.CallPlanDeleted -> {}
            }
        }
    }

    /**
     * Reads the employee claims from the decoded token. A missing claim falls back to a default:
     * id "0", name "Employee" and no position.
     */
    private fun writeSession(jsonObject: JSONObject, token: String) {
        lifecycleScope.launch {
            var employeeId = "0"
            var employeeName = "Employee"
            var employeePosition: String? = null

            if (jsonObject.has("empId")) {
                employeeId = jsonObject.getString("empId")
            }

            if (jsonObject.has("empName")) {
                employeeName = jsonObject.getString("empName")
            }

            if (jsonObject.has("empPosName")) {
                employeePosition = jsonObject.getString("empPosName")
            }

            // An id of "0" means the token names no employee, either because the claim was absent
            // or because it held "0". In that case nothing is saved and the user stays here. For
            // example, a token without empId leaves employeeId at "0" and shows the administrator
            // message.
            if (employeeId != "0") {
                // The token is stored with the prefix already applied, so a token "abc" is saved
                // as "Bearer abc". A missing position is stored as an empty string.
                DataStoreUtils.write(this@LoginActivity, DataStoreUtils.TOKEN, "Bearer $token")
                DataStoreUtils.write(this@LoginActivity, DataStoreUtils.EMPLOYEE_ID, employeeId)
                DataStoreUtils.write(this@LoginActivity, DataStoreUtils.EMPLOYEE_NAME, employeeName)
                DataStoreUtils.write(this@LoginActivity, DataStoreUtils.EMPLOYEE_POSITION, employeePosition ?: "")

                // Navigation comes after all four writes in the same coroutine, so the next screen
                // starts only once they have been issued.
                toHomeMenu()
            } else {
                withContext(Dispatchers.Main)  {
                    showErrorMsgWithAction("Hubungi administrator untuk memasang pegawai pada akun anda")
                    hideProgressBar()
                }
            }
        }
    }

    private fun showErrorMsg(errorMsg: String) {
        val snackbar = Snackbar.make(
            binding.root,
            errorMsg,
            Snackbar.LENGTH_LONG
        )

        snackbar
            .setBackgroundTint(ContextCompat.getColor(this, R.color.red_snackbar))
            .setTextColor(ContextCompat.getColor(this, R.color.text_white))
            .show()
    }

    /**
     * Stays open until dismissed with the TUTUP action, whose empty handler just lets the snackbar
     * close. It is used for messages the user must read in full.
     */
    private fun showErrorMsgWithAction(errorMsg: String) {
        val snackbar = Snackbar.make(
            binding.root,
            errorMsg,
            Snackbar.LENGTH_INDEFINITE
        )
            .setBackgroundTint(ContextCompat.getColor(this, R.color.red_snackbar))
            .setTextColor(ContextCompat.getColor(this, R.color.text_white))
            .setAction("TUTUP") { }
            .setActionTextColor(ContextCompat.getColor(this, R.color.text_white))

        val snackTextView = snackbar.view.findViewById(R.id.snackbar_text) as TextView
        // Lets the longer administrator messages wrap to up to five lines instead of being cut
        // short.
        snackTextView.maxLines = 5

        snackbar.show()
    }

    private fun toHomeMenu() {
        // The extra is always true on this path.
        val intent = Intent(this, LoadingActivity::class.java).apply {
            putExtra("isForceUpdate", true)
        }
        val options = ActivityOptionsCompat
            .makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out)
            .toBundle()
        startActivity(intent, options)
        // Finishing removes the login screen from the back stack, so Back from the next screen
        // does not return here.
        finish()
    }

    private fun showProgressBar() {
        // INVISIBLE keeps the button's space in the layout while the progress bar takes its place.
        binding.btnLogin.visibility = View.INVISIBLE
        binding.pbLogin.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.btnLogin.visibility = View.VISIBLE
        binding.pbLogin.visibility = View.GONE
    }

    companion object {
        const val HIDE = "hide"
        const val SHOW = "show"
    }
}
