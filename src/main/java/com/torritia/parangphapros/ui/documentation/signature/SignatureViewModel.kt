/*
 * Passes a signature's image path and timestamp on to a use case and holds no state of its own.
 * update goes to the documentation use case with a visit id, and updateSignatureLeave goes to the
 * leave use case with a leave id. Both suspend, so the caller picks the dispatcher; the fragment
 * calls update from IO.
 */
package com.torritia.parangphapros.ui.documentation.signature

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.usecase.documentation.DocumentationUseCase
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveUseCase
import javax.inject.Inject

class SignatureViewModel @Inject constructor(
    private val documentationUseCase: DocumentationUseCase,
    private val documentationLeaveUseCase: DocumentationLeaveUseCase
) : ViewModel() {

    suspend fun update(
        imageUri: String,
        timestamp: String,
        id: Long,
        visitId: Long
    ) {
        documentationUseCase.updateSignature(imageUri, timestamp, id, visitId)
    }

    /**
     * Takes the same arguments as update, except that the last id is a leave id rather than a
     * visit id.
     */
    suspend fun updateSignatureLeave(
        imageUri: String,
        timestamp: String,
        id: Long,
        leaveId: Long
    ) {
        documentationLeaveUseCase.updateSignature(imageUri, timestamp, id, leaveId)
    }

}
