/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
        private val fragment: Fragment
) : () -> Fragment{
    override fun invoke() = fragment
}
