/*
 * Deletes the temporary visit saved for an upload, in the fragment's lifecycle scope; nothing
 * happens if the upload has no visit.
 */
package com.torritia.parangphapros.ui.visit.checkin

import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import kotlinx.coroutines.launch

fun CheckInFragment.deleteTempVisit(visitUpload: UploadVisitCustomerDomain) {
    lifecycleScope.launch {
        visitUpload.visit?.let { tempVisitViewModel.delete(it.visitId) }
    }
}
