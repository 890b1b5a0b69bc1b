/*
 * Stores a captured leave signature through signatureViewModel on the IO dispatcher, then
 * navigates back on the main thread.
 */
package com.torritia.parangphapros.ui.documentationLeave.signature

import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.ui.documentation.signature.SignatureFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SignatureLeaveFragment: Hilt_SignatureLeaveFragment() {

    override suspend fun saveToLocalDatabase(imageUri: String) {
        withContext(Dispatchers.IO){
            // The timestamp is taken at save time rather than passed in by the caller.
            val updateTimestamp = DateUtils.getCurrentDateTimeAsString()

            signatureViewModel.updateSignatureLeave(
                imageUri = imageUri,
                timestamp = updateTimestamp,
                id = activityViewModel.documentationSignatureId,
                leaveId = activityViewModel.leavePlanId
            )

            // The outer block runs on IO, and onBackPressed needs the main thread.
            withContext(Dispatchers.Main){
                activity?.onBackPressed()
            }
        }
    }
}
