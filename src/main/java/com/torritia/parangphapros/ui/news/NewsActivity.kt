/*
 * Hosts the news screens: it inflates the layout, finds the navigation controller of the
 * newsNavHost container, and provides an activity-scoped NewsViewModel that its fragments share.
 */
package com.torritia.parangphapros.ui.news

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ActivityNewsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsActivity : Hilt_NewsActivity() {

    private var binding: ActivityNewsBinding? = null
    private lateinit var navController: NavController

    val viewModel: NewsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // findNavController needs the content view set above, and toDetailBroadcastFragment
        // depends on this lateinit being assigned first.
        navController = findNavController(R.id.newsNavHost)
    }

    fun toDetailBroadcastFragment(value : Bundle?){
        navController.navigate(R.id.toDetailBroadcastFragment, value)
    }
}
