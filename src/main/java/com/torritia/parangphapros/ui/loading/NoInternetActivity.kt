/*
 * Shows the network-disconnected screen; on Try again it starts LoadingActivity with an
 * isForceUpdate extra and a fade transition.
 */
package com.torritia.parangphapros.ui.loading

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import com.torritia.parangphapros.databinding.LayoutNetworkDisconnectedBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoInternetActivity : Hilt_NoInternetActivity() {

    /**
     * Nullable binding, assigned in onCreate; every later access goes through a safe call.
     */
    private var binding: LayoutNetworkDisconnectedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutNetworkDisconnectedBinding.inflate(layoutInflater)
        val rootView = binding?.root
        setContentView(rootView)

        // Try again: reopen the loading screen with a forced update
        binding?.let {
            // Inside this listener, this still means the activity, which supplies the Context for
            // both the Intent and the animation options.
            it.btnTryAgain.setOnClickListener {
                val mainIntent = Intent(this, LoadingActivity::class.java)
                mainIntent.putExtra("isForceUpdate", true)

                // Platform fade animations replace the default window transition.
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                ).toBundle()

                startActivity(mainIntent, options)
            }
        }
    }
}
