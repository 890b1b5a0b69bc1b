/*
 * Supplies the UI with a salesman's general supporting documents and passes record updates and
 * downloads to the use case. getAllSupportingFiles collects the use case's flow, filters each
 * successful result and sends it into a buffered channel, which supportingFiles exposes as
 * LiveData.
 */
package com.torritia.parangphapros.ui.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentViewModel @Inject constructor (
    private val salesmanSupportingFilesUseCase: SalesmanSupportingFilesUseCase
): ViewModel() {

    /**
     * Buffered, so each filtered list waits here until the LiveData collects it; receiveAsFlow
     * hands every list to a single collector.
     */
    private val _supportingFiles: Channel<List<SalesmanSupportingFileDomain>> = Channel(Channel.BUFFERED)
    val supportingFiles: LiveData<List<SalesmanSupportingFileDomain>> = _supportingFiles.receiveAsFlow().asLiveData()

    fun getAllSupportingFiles(
        token: String = "",
        isForceRefresh: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // Loading and error resources are ignored, and a Success whose data is null sends an
            // empty list.
            salesmanSupportingFilesUseCase.getAllSupportingFiles(token, isForceRefresh).collect {
                // Only general documents: those not tied to all or specific products
                if (it is Resource.Success) _supportingFiles.send(
                    it.data?.filter { data ->
                        !data.allProduct && data.products.isEmpty()
                    } ?: mutableListOf()
                )
            }
        }
    }

    suspend fun updateSalesmanSupportingFile(id: Long, downloadId: Long? = null) {
        withContext(Dispatchers.IO) {
            salesmanSupportingFilesUseCase.updateSalesmanSupportingFile(id = id, downloadId = downloadId)
        }
    }

    /**
     * Suspends the caller until the use case finishes handling the list on the IO dispatcher.
     */
    suspend fun handleDocumentDownload(documents: List<SalesmanSupportingFileDomain>) {
        withContext(Dispatchers.IO) {
            salesmanSupportingFilesUseCase.handleDocumentDownload(documents)
        }
    }
}
