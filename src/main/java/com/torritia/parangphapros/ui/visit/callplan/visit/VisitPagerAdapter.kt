/*
 * Supplies the pages of a ViewPager2, the call plan list and the leave screen, with tab titles
 * from string resources. The page count comes from the title array, so createFragment's positions
 * 0 and 1 must line up with its entries; any other position gets an empty Fragment.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.callplan.leave.LeaveFragment

class VisitPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return TABS_TITLE.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> VisitListFragment()
            1 -> LeaveFragment()
            else -> Fragment()
        }
    }

    fun getPageTitle(position: Int): CharSequence {
        // The position must be within the title array or the lookup throws.
        return context.resources.getString(TABS_TITLE[position])
    }

    companion object {
        @StringRes
        private val TABS_TITLE = intArrayOf(
            R.string.callplan,
            R.string.leave
        )
    }
}
