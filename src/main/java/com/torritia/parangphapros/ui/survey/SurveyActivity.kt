/*
 * Hosts the survey flow. onCreate copies the visit id, read-mode flag, customer JSON and token
 * from the launching intent into the shared SurveyViewModel, then finds the nav host and starts
 * collecting session values from the DataStore. Fragments move between screens by calling the
 * public to…Fragment methods, and each one does nothing while the controller is null. A back press
 * first calls the view model's returnToPreviousProgress when progress is above zero, then runs the
 * normal back handling, unless isBackBlocked is set.
 */
package com.torritia.parangphapros.ui.survey

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.ActivitySurveyBinding
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.extension.getDatastore
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SurveyActivity : Hilt_SurveyActivity() {
    private lateinit var binding: ActivitySurveyBinding
    private var navController: NavController? = null

    val viewModel: SurveyViewModel by viewModels()
    var employeeId = 0L
    var token: String = ""
    var lastUpdate = ""
    /**
     * When true, onBackPressed ignores the press entirely, with no progress change and no
     * navigation.
     */
    var isBackBlocked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing visit_id extra yields 0 and a missing IS_READ_MODE yields false.
        viewModel.visitId = intent.getLongExtra("visit_id", 0L)
        viewModel.isReadMode = intent.getBooleanExtra("IS_READ_MODE", false)
        // The customer is parsed and assigned only when the extra is present; otherwise
        // viewModel.customer is left untouched.
        intent.getStringExtra("customer_domain")?.let { customerDomainString ->
            viewModel.customer = GsonUtils.gsonParser.fromJson(customerDomainString, Customer::class.java)
        }

        // This is the intent's token for the view model, separate from the activity's token field,
        // which is filled from the DataStore in readSession.
        viewModel.token = intent.getStringExtra("token") ?: ""

        // Looking up the nav host by id only works after setContentView has attached the layout
        // above.
        navController = this.findNavController(R.id.surveyNavHost)

        readSession()
    }

    private fun readSession() {
        // collect keeps running for as long as lifecycleScope is active, so the fields are
        // rewritten on every DataStore emission; code that reads them before the first emission
        // sees the defaults.
        lifecycleScope.launch {
            applicationContext.getDatastore().data.collect { datastore ->
                token = datastore[DataStoreUtils.TOKEN] ?: ""
                // The stored employee id is converted with toLong, and an absent key gives 0.
                employeeId = datastore[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0L
                lastUpdate = datastore[DataStoreUtils.LAST_UPDATE] ?: ""
            }
        }
    }

    fun toSurveyFragment() {
        navController?.navigate(R.id.toSurveyFragment)
    }

    fun toTextSurveyFragment() {
        navController?.navigate(R.id.toSurveyInputTextFragment)
    }


    fun toRadioSurveyFragment() {
        navController?.navigate(R.id.toSurveyRadioFragment)
    }

    fun toCheckboxSurveyFragment() {
        navController?.navigate(R.id.toSurveyMultipleChoiceFragment)
    }

    fun toImageSurveyFragment() {
        navController?.navigate(R.id.toSurveyImageFragment)
    }

    fun toSurveyBottomSheetFragment() {
        navController?.navigate(R.id.toSurveyBottomSheetFragment)
    }

    fun toSaveSurveyFragment() {
        navController?.navigate(R.id.toSaveSurveyFragment)
    }

    fun toSurveyReadOnlyFragment() {
        navController?.navigate(R.id.toSurveyReadOnlyFragment)
    }

    /**
     * Relaunching with the same intent reapplies every extra in onCreate, and finish then closes
     * this instance.
     */
    fun restartActivity() {
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        if (!isBackBlocked) {
            if (viewModel.currentProgress > 0) {
                viewModel.returnToPreviousProgress()
            }
            super.onBackPressed()
        }
    }
}
