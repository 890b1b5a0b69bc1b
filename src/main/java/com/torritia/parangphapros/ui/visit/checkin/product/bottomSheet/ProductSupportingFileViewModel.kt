/*
 * Holds a search filter, made of a keyword and document ids, and the supporting files that match
 * it. updateKeyword and updateDocumentIds each publish a new SupportFileFilter that keeps the
 * other field from the current one. Files are loaded only when getSalesmanSupportingFilesByFilter
 * is called with a filter. It collects the use case's flow into supportingFiles, which starts as
 * an empty list.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class ProductSupportingFileViewModel @Inject constructor(
    private val salesmanSupportingFilesUseCase: SalesmanSupportingFilesUseCase
) : ViewModel() {

    var token = ""
    /**
     * Read from the system property, falling back to the default when the property is unset.
     */
    val baseUrl: String = System.getProperty("api.base.url", "https://portal.example")

    var productName = ""

    private val _filter: MutableLiveData<SupportFileFilter> = MutableLiveData()
    val filter: LiveData<SupportFileFilter> = _filter

    /**
     * Kept so that the next load can cancel this collection.
     */
    private var filesJob: Job? = null

    private val _supportingFiles = MutableStateFlow<List<SalesmanSupportingFileDomain>>(emptyList())
    val supportingFiles: StateFlow<List<SalesmanSupportingFileDomain>> = _supportingFiles.asStateFlow()

    init {
        // Seeding the filter matters: if the value were null, the ?.apply in the update methods
        // would skip and ignore every update.
        _filter.value = SupportFileFilter()
    }

    fun updateDocumentIds(ids: List<Long>) {
        // Inside apply, keyword is the current filter's keyword, so only the ids change.
        _filter.value?.apply {
            updateSupportFileFilter(keyword = keyword, documentIds = ids)
        }
    }

    fun updateKeyword(keyword: String) {
        // The parameter keyword shadows the receiver's keyword, so the new keyword is used while
        // documentIds comes from the current filter.
        _filter.value?.apply {
            updateSupportFileFilter(keyword = keyword, documentIds = documentIds)
        }
    }

    private fun updateSupportFileFilter(
        keyword: String,
        documentIds: List<Long>
    ) {
        // A new object is assigned rather than mutating the old one, so LiveData observers are
        // notified. Assigning value requires the main thread.
        _filter.value = SupportFileFilter(
            keyword = keyword,
            documentIds = documentIds
        )
    }

    /**
     * Runs on the IO dispatcher; collectLatest drops work on an older emission when a newer one
     * arrives. Each call cancels the collection of the filter before it, so that a change in the
     * table shows the newest filter's files only.
     */
    fun getSalesmanSupportingFilesByFilter(filter: SupportFileFilter) {
        filesJob?.cancel()
        filesJob = viewModelScope.launch(Dispatchers.IO) {
            salesmanSupportingFilesUseCase.getSupportingFilesByFilter(
                keyword = filter.keyword,
                ids = filter.documentIds
            ).collectLatest { _supportingFiles.emit(it) }
        }
    }
}
