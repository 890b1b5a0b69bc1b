/*
 * Saves an edited leave documentation photo through editViewModel, using the photo and leave plan
 * ids held by activityViewModel, then closes the screen.
 */
package com.torritia.parangphapros.ui.documentationLeave.photo

import com.torritia.parangphapros.ui.documentation.photo.EditDocumentationPhotoFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class EditDocumentationPhotoLeaveFragment: Hilt_EditDocumentationPhotoLeaveFragment() {

    override suspend fun saveToLocalDatabase(imageUri: String, desc: String) {
        editViewModel.updateLeavePhoto(
            imageUri = imageUri,
            description = desc,
            timestamp = editViewModel.timestamp,
            id = activityViewModel.documentationPhotoId,
            leaveId = activityViewModel.leavePlanId
        )

        // The back navigation touches the activity, so it is switched onto the main thread after
        // the update returns.
        withContext(Dispatchers.Main){
            activity?.onBackPressed()
        }
    }
}
