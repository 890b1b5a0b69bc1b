/*
 * Declares access to salesman supporting files. They can be filtered by keyword and id list,
 * loaded in full with a token, and given a download id.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import kotlinx.coroutines.flow.Flow

interface ISalesmanSupportingFilesRepository {
    suspend fun getSupportingFilesByFilter(
        keyword: String,
        ids: List<Long>,
    ): Flow<List<SalesmanSupportingFileDomain>>

    /**
     * When omitted, isForceRefresh is false.
     */
    suspend fun getAllSupportingFiles(
        token: String,
        isForceRefresh: Boolean = false,
    ): Flow<Resource<List<SalesmanSupportingFileDomain>>>

    /**
     * downloadId is nullable, so null may be recorded for a file.
     */
    suspend fun updateSalesmanSupportingFile(id: Long, downloadId: Long?)
}
