/*
 * Blocking screen whose only button sends the user to the device home screen. While the inherited
 * isLocationCurrentlyMocked flag is true, it also ignores back presses.
 */
package com.torritia.parangphapros.ui.blockApplication

import android.content.Intent
import android.os.Bundle
import com.torritia.parangphapros.databinding.ActivityBlockBinding
import com.torritia.parangphapros.ui.BaseActivity

class BlockActivity : BaseActivity() {

    private var binding: ActivityBlockBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initView()
    }

    private fun initView() {
        binding?.apply {
            btnFakeGps.setOnClickListener {
                // ACTION_MAIN with CATEGORY_HOME opens the launcher rather than any screen in this
                // app.
                val intentHome = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                }
                startActivity(intentHome)
            }
        }
    }

    override fun onBackPressed() {
        // Back presses are swallowed only while the flag holds, and normal back handling returns
        // once it is false.
        if (isLocationCurrentlyMocked) {
            return
        }
        super.onBackPressed()
    }
}
