/*
 * Hosts the absent screens: it inflates its layout, finds the navigation host and keeps a session
 * token and employee id that are refreshed from the app datastore. Two helpers leave this screen.
 * One opens VisitActivity with extras that mark a leave check-in for a given plan id. The other
 * returns to MainActivity and closes this activity with a fade.
 */
package com.torritia.parangphapros.ui.absent

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.databinding.ActivityAbsentBinding
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.visit.VisitActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AbsentActivity : Hilt_AbsentActivity() {

    val viewModel by viewModels<AbsentViewModel>()

    private var binding: ActivityAbsentBinding? = null

    private var navController: NavController? = null

    var token: String = ""
    var employeeId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbsentBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        checkAllPermission()
        // The nav host lives in the inflated layout, so this lookup must stay after
        // setContentView.
        navController = findNavController(R.id.absentNavHost)

        readSession()
    }

    private fun readSession() {
        lifecycleScope.launch {
            // collect does not return while the flow is active, so the fields are refreshed on
            // every datastore emission for as long as lifecycleScope lives. Until the first
            // emission they keep their initial values.
            applicationContext.datastore.data.collect { pref ->
                token = pref[DataStoreUtils.TOKEN] ?: ""
                // If the key is missing, employeeId falls back to 0L.
                employeeId = pref[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0L
            }
        }
    }

    fun toCheckInLeave(leavePlanId: Long) {
        val intent = Intent(this, VisitActivity::class.java)
        intent.putExtra("VISIT_ACTIVITY_MENU_MODE", "LEAVE_PLAN_GENERATED_MENU")
        intent.putExtra("IS_ABSENT_LEAVE_KEY", true)
        intent.putExtra("LEAVE_ID_KEY", leavePlanId)
        startActivity(intent)
    }

    fun toMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish follows startActivity so that Back does not return here, and the transition
        // override comes after finish so the fade applies to this exit.
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
