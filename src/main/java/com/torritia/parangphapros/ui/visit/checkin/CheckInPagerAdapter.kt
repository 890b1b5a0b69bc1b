/*
 * Supplies ViewPager2 with the check-in screen's two tabs: position 0 shows a customer list and
 * position 1 a product visit page, and each page is given the visit date. Tab titles come from
 * string resources at the same index.
 */
package com.torritia.parangphapros.ui.visit.checkin

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.checkin.customer.CustomerListFragment
import com.torritia.parangphapros.ui.visit.checkin.product.ProductVisitFragment

class CheckInPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val visitDate: String
) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return TABS_TITLE.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                val custList = CustomerListFragment()
                custList.date = visitDate
                custList
            }
            1 -> {
                val prodList = ProductVisitFragment()
                prodList.date = visitDate
                prodList
            }
            else -> {
                Fragment()
            }
        }
    }

    fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(TABS_TITLE[position])
    }

    /**
     * The item ID equals the position, so each tab keeps a stable ID for FragmentStateAdapter's
     * saved state.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object {
        /**
         * The order here must match the positions in createFragment.
         */
        private val TABS_TITLE = intArrayOf(
            R.string.customer_info,
            R.string.survey
        )
    }
}
