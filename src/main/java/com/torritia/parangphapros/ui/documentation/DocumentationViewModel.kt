/*
 * Holds the state of a documentation screen that serves either a visit or a leave plan, loading
 * its photo and signature record and deleting either part. Callers set visitId or leavePlanId
 * before calling the matching loader. The loader collects a use-case flow on the IO dispatcher and
 * publishes each record through documentation. The delete functions read that published value, so
 * they act only after a load has posted something. reset clears the shared state unless canReset
 * is false.
 */
package com.torritia.parangphapros.ui.documentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.usecase.documentation.DocumentationUseCase
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveUseCase
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentationViewModel @Inject constructor(
    private val documentationUseCase: DocumentationUseCase,
    private val documentationLeaveUseCase: DocumentationLeaveUseCase
) : ViewModel() {
    private val _documentation = MutableLiveData<DocumentationDomain>()
    val documentation: LiveData<DocumentationDomain> = _documentation
    var token: String = ""
    var employeeId: Long = 0
    var lastUpdate: String = ""
    var documentationSignatureId: Long = 0
    var documentationPhotoId: Long = 0
    var currentPhotoFile: File? = null
    var visitId: Long = 0
    var customerName: String = ""
    var isReadMode: Boolean = false
    var leavePlanId: Long = 0
    /**
     * Guards reset: while false, reset leaves every field and the published record untouched, and
     * reset never changes this flag itself.
     */
    var canReset: Boolean = true

    fun reset() {
        if (canReset) {
            token = ""
            employeeId = 0
            lastUpdate = ""
            documentationSignatureId = 0
            documentationPhotoId = 0
            currentPhotoFile = null
            visitId = 0
            customerName = ""
            isReadMode = false
            leavePlanId = 0
            // Posting null clears the observed record, so the delete functions below do nothing
            // until the next load posts a value.
            _documentation.postValue(null)
        }
    }

    fun getDocumentationByVisitId() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission overwrites the cached ids, using 0 when the photo or signature is
            // absent; for example, a record with a photo but no signature sets
            // documentationSignatureId to 0.
            documentationUseCase.getDocumentationByVisitId(visitId).collect {
                documentationPhotoId = it.photo?.id ?: 0
                documentationSignatureId = it.signature?.id ?: 0
                _documentation.postValue(it)
            }
        }
    }

    fun getDocumentationByLeaveId() {
        viewModelScope.launch(Dispatchers.IO) {
            documentationLeaveUseCase.getDocumentationByLeaveId(leavePlanId).collect {
                documentationPhotoId = it.photo?.id ?: 0
                documentationSignatureId = it.signature?.id ?: 0
                _documentation.postValue(it)
            }
        }
    }

    suspend fun deletePhoto() {
        // Reads the last dispatched value, so a postValue still pending on the main thread is not
        // seen here.
        val photo = documentation.value?.photo
        photo?.let {
            // A photo counts as known to the server if either flag shows it, and then the
            // three-argument delete is used; otherwise only the id is passed.
            if (it.isSynchronize || photo.serverId != null) {
                documentationUseCase.deletePhotoById(it.id, true, false)
            } else {
                documentationUseCase.deletePhotoById(it.id)
            }
        }
    }

    suspend fun deleteSignature() {
        val signature = documentation.value?.signature
        signature?.let {
            if (it.isSynchronize || signature.serverId != null) {
                documentationUseCase.deleteSignatureById(it.id, true, false)
            } else {
                documentationUseCase.deleteSignatureById(it.id)
            }
        }
    }

    /**
     * Same branching as deletePhoto, routed through the leave use case.
     */
    suspend fun deleteLeavePhoto() {
        val photo = documentation.value?.photo
        photo?.let {
            if (it.isSynchronize || photo.serverId != null) {
                documentationLeaveUseCase.deletePhotoById(it.id, true, false)
            } else {
                documentationLeaveUseCase.deletePhotoById(it.id)
            }
        }
    }

    suspend fun deleteLeaveSignature() {
        val signature = documentation.value?.signature
        signature?.let {
            if (it.isSynchronize || signature.serverId != null) {
                documentationLeaveUseCase.deleteSignatureById(it.id, true, false)
            } else {
                documentationLeaveUseCase.deleteSignatureById(it.id)
            }
        }
    }
}
