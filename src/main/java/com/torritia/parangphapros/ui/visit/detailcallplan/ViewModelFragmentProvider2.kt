/*
 * Zero-argument function that returns the same fragment given at construction on every call.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider2(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
