/*
 * Declares the contract for salesman supporting files. It covers a token-based fetch wrapped in
 * Resource that callers may force to refresh, and download handling for a list of files. It also
 * covers per-file download-id updates and a keyword-and-id filter whose Flow has no Resource
 * wrapper.
 */
package com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import kotlinx.coroutines.flow.Flow

interface SalesmanSupportingFilesUseCase {
    suspend fun getAllSupportingFiles(token: String, isForceRefresh: Boolean = false): Flow<Resource<List<SalesmanSupportingFileDomain>>>
    suspend fun handleDocumentDownload(documents: List<SalesmanSupportingFileDomain>)
    suspend fun updateSalesmanSupportingFile(id: Long, downloadId: Long?)
    suspend fun getSupportingFilesByFilter(
        keyword: String,
        ids: List<Long>,
    ): Flow<List<SalesmanSupportingFileDomain>>
}
