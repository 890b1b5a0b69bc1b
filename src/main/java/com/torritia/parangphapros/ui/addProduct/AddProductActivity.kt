/*
 * Hosts the navigation graph for adding products to a visit. It reads the visit id from the
 * launching intent, gives it to the view model and starts loading that visit's products.
 * toAddVisitProductFragment only navigates once onCreate has set navController; before that the
 * call does nothing.
 */
package com.torritia.parangphapros.ui.addProduct

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ActivityAddProductBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddProductActivity : Hilt_AddProductActivity() {
    private val viewModel: AddProductActivityViewModel by viewModels()
    private var binding: ActivityAddProductBinding? = null
    private var navController: NavController? = null

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddProductBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.addProductNavHost)
        navController = (navHostFragment as NavHostFragment).navController

        // A missing extra yields 0, so the view model then queries visit 0.
        viewModel.visitId = intent?.getLongExtra("VISIT_ID", 0) ?: 0

        viewModel.getVisitProducts()
    }

    fun toAddVisitProductFragment() {
        navController?.navigate(R.id.toAddVisitProductFragment)
    }
}
