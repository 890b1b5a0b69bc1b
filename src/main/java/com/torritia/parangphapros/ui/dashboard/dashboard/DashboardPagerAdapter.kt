/*
 * Feeds a ViewPager2 two dashboard pages, creating each page's fragment from its position as the
 * pager asks.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torritia.parangphapros.ui.dashboard.dashboard.topCustomer.TopCustomerFragment
import com.torritia.parangphapros.ui.dashboard.dashboard.topProduct.TopProductFragment

class DashboardPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Position 0 is the top-customer page and 1 the top-product page; other positions, which the
     * item count keeps out, get a blank Fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> TopCustomerFragment()
            1 -> TopProductFragment()
            else -> Fragment()
        }

    }
}
