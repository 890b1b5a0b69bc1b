/*
 * Hosts the profile navigation graph and, when created, opens either the change-profile or the
 * change-password screen, chosen by the "edit_profile_state" intent extra. It also keeps token in
 * step with the DataStore session and resets the delete-image flag in EditProfileViewModel, which
 * the hosted screens can reach through viewModel. Hosted screens call toDetailImageFragment to
 * open the image detail destination.
 */
package com.torritia.parangphapros.ui.editProfile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.databinding.ActivityEditProfileBinding
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.extension.isFragmentInBackStack
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity() {

    companion object{
        const val CHANGE_PROFILE = "change_profile"
        const val CHANGE_PASSWORD = "change_password"
    }

    private var binding: ActivityEditProfileBinding? = null
    val viewModel: EditProfileViewModel by viewModels()
    private var navController: NavController? = null
    var token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val nav = supportFragmentManager.findFragmentById(R.id.profileNavHost) as NavHostFragment
        navController = nav.navController

        readSession()
        viewModel.setIsDeleteImage(false)

        // This extra is required, and a missing value throws a NullPointerException here.
        val state = intent.getStringExtra("edit_profile_state")!!
        setView(state)
    }

    private fun setView(state: String) {
        // Pops editProfileFragment and everything above it, so the chosen screen does not stack on
        // top of it.
        navController?.popBackStack(R.id.editProfileFragment, true)

        if (state == CHANGE_PROFILE) {
            val isChangeProfileOnStack = navController?.isFragmentInBackStack(R.id.changeProfileFragment)
            // Comparing with false skips navigation both when the screen is already on the stack
            // and when navController is null.
            if(isChangeProfileOnStack == false){
                navController?.navigate(R.id.toChangeProfileNav)
            }
        } else {
            val isChangePasswordOnStack =
                navController?.isFragmentInBackStack(R.id.changePasswordFragment)
            if(isChangePasswordOnStack == false){
                navController?.navigate(R.id.toChangePasswordNav)
            }
        }
    }

    private fun readSession() {
        lifecycleScope.launch {
            // collect does not return while the scope is active, so token follows every DataStore
            // change and becomes an empty string when no TOKEN is stored.
            applicationContext.datastore.data.collect {
                token = it[DataStoreUtils.TOKEN] ?: ""
            }
        }
    }

    fun toDetailImageFragment(bundle: Bundle?) {
        navController?.navigate(R.id.toDetailImageFragment, bundle)
    }
}
