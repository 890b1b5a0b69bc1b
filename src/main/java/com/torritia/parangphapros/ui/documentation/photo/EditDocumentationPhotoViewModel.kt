/*
 * Holds the timestamp and description for the photo edit screen and forwards photo updates to one
 * of two use cases. Visit photos go to DocumentationUseCase, and leave photos go to
 * DocumentationLeaveUseCase.
 */
package com.torritia.parangphapros.ui.documentation.photo

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.usecase.documentation.DocumentationUseCase
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditDocumentationPhotoViewModel @Inject constructor(
    private val documentationUseCase: DocumentationUseCase,
    private val documentationLeaveUseCase: DocumentationLeaveUseCase
) : ViewModel() {

    /**
     * The fragment fills these from its arguments, and they persist in the view model for as long
     * as it lives.
     */
    var timestamp: String = ""
    var description: String = ""

    suspend fun update(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        visitId: Long
    ) {
        documentationUseCase.updatePhoto(imageUri, description, timestamp, id, visitId)
    }

    suspend fun updateLeavePhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        leaveId: Long
    ) {
        // This matches update but passes leaveId to the leave use case where update passes
        // visitId.
        documentationLeaveUseCase.updatePhoto(imageUri, description, timestamp, id, leaveId)
    }
}
