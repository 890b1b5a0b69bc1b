/*
 * Forwards supporting-file storage calls to a single DAO and adds no logic of its own. The batch
 * insert and the download-id update are suspend functions, while the reads and the full delete are
 * plain calls.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.SalesmanSupportingFileEntity
import com.torritia.parangphapros.data.source.local.room.SalesmanSupportingFileDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalSalesmanSupportingFilesDataSource @Inject constructor(
    private val salesmanSupportingFileDao: SalesmanSupportingFileDao,
) {

    suspend fun insert(files: List<SalesmanSupportingFileEntity>) {
        salesmanSupportingFileDao.insert(files)
    }

    fun getAllSupportingFiles() = salesmanSupportingFileDao.getAllSupportingFiles()

    fun deleteAllSupportingFiles() {
        salesmanSupportingFileDao.deleteAllSupportingFiles()
    }

    /**
     * downloadId is nullable and is passed through unchanged, so a null reaches the DAO as it is.
     */
    suspend fun updateSalesmanSupportingFile(id: Long, downloadId: Long?) {
        salesmanSupportingFileDao.updateSupportingFile(id, downloadId)
    }

    fun getSupportingFilesByFilter(keyword: String, ids: List<Long>) = salesmanSupportingFileDao.getSupportingFilesByFilter(keyword, ids)
}
