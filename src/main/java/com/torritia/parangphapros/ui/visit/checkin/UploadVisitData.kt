/*
 * Gathers a visit's upload data in a coroutine tied to the fragment's lifecycle, returning to the
 * caller without waiting.
 */
package com.torritia.parangphapros.ui.visit.checkin

import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import kotlinx.coroutines.launch

fun CheckInFragment.uploadVisitData(visitUpload: UploadVisitCustomerDomain) {
    lifecycleScope.launch {
        getDataToUpload(visitUpload)
    }
}
