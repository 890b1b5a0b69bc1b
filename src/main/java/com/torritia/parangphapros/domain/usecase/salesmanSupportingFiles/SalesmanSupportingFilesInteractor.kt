/*
 * Wraps the supporting-files repository, marks each returned file with whether its local copy
 * exists, and checks stored download ids against Android's DownloadManager. getAllSupportingFiles
 * and getSupportingFilesByFilter pass the repository flows through map steps that set isExist from
 * DocumentHelper.getFile. handleDocumentDownload looks up each document's download by id and
 * clears the stored id when the download succeeded, failed, or stalled while pending or paused. It
 * also removes failed or stalled downloads from DownloadManager. The two private handlers read the
 * cursor that handleDocumentDownload has already moved to the download's row.
 */
package com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.domain.repository.ISalesmanSupportingFilesRepository
import com.torritia.parangphapros.utils.DocumentHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SalesmanSupportingFilesInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val salesmanSupportingFilesRepository: ISalesmanSupportingFilesRepository,
) : SalesmanSupportingFilesUseCase {
    override suspend fun getAllSupportingFiles(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<SalesmanSupportingFileDomain>>> {
        return salesmanSupportingFilesRepository.getAllSupportingFiles(token, isForceRefresh)
            .map { value: Resource<List<SalesmanSupportingFileDomain>> ->
                value.apply {
                    // When data is null, as a Resource may be, nothing is marked. apply returns
                    // the same Resource, so its items are changed in place and then emitted.
                    data?.forEach {
                        it.isExist = DocumentHelper.getFile(it).exists()
                    }
                }
            }
    }

    override suspend fun updateSalesmanSupportingFile(id: Long, downloadId: Long?) {
        salesmanSupportingFilesRepository.updateSalesmanSupportingFile(id, downloadId)
    }

    override suspend fun handleDocumentDownload(documents: List<SalesmanSupportingFileDomain>) {
        // The nullable cast lets a missing service leave downloadManager null, which makes every
        // query return null, so no document is updated.
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        documents.forEach { document ->
            document.downloadId?.let { downloadId ->
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = downloadManager?.query(query)
                // When no row has this id, moveToFirst is false and the stored id is left
                // unchanged.
                if (cursor != null && cursor.moveToFirst()) {
                    val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    // A missing status column yields -1, which matches no branch. A running
                    // download also matches nothing, so either case leaves the document untouched.
                    when (val status = if (statusIndex >= 0) cursor.getInt(statusIndex) else -1) {
                        DownloadManager.STATUS_PENDING -> {
                            handleDownloadTimeout(cursor, downloadManager, document)
                        }

                        DownloadManager.STATUS_PAUSED -> {
                            handleDownloadPaused(cursor, downloadManager, document)
                        }

                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // Only the stored id is cleared here. The download entry is not
                            // removed from DownloadManager.
                            salesmanSupportingFilesRepository.updateSalesmanSupportingFile(
                                document.id,
                                null
                            )
                        }

                        DownloadManager.STATUS_FAILED -> {
                            salesmanSupportingFilesRepository.updateSalesmanSupportingFile(
                                document.id,
                                null
                            )
                            downloadManager?.remove(downloadId)
                        }
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor?.close()
            }
        }
    }

    // Cancels a download that has not changed for a minute and clears its id.
    private suspend fun handleDownloadTimeout(
        cursor: Cursor,
        downloadManager: DownloadManager?,
        document: SalesmanSupportingFileDomain
    ) {
        val lastModifiedTimeIndex =
            cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)
        // If the column is missing, the start is taken as now, so the elapsed time is about zero
        // and no timeout fires.
        val downloadStart =
            if (lastModifiedTimeIndex >= 0) cursor.getLong(lastModifiedTimeIndex) else System.currentTimeMillis()
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - downloadStart
        // For example, a download last modified 61,000 ms ago gives an elapsed time of 61,000,
        // which meets the limit, so it is removed and its id is cleared.
        if (elapsedTime >= 60_000) {
            // The `!!` holds because this is only reached from inside handleDocumentDownload's
            // downloadId?.let block.
            downloadManager?.remove(document.downloadId!!)
            salesmanSupportingFilesRepository.updateSalesmanSupportingFile(document.id, null)
        }
    }

    // Cancels a paused download that has made no progress for a minute and clears its id.
    private suspend fun handleDownloadPaused(
        cursor: Cursor,
        downloadManager: DownloadManager?,
        document: SalesmanSupportingFileDomain
    ) {
        val lastModifiedTimeIndex =
            cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)
        val downloadStart =
            if (lastModifiedTimeIndex >= 0) cursor.getLong(lastModifiedTimeIndex) else System.currentTimeMillis()
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - downloadStart

        val bytesSoFarIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
        // A missing column gives -1, which counts the same as no bytes received.
        val bytesDownloaded = if (bytesSoFarIndex >= 0) cursor.getLong(bytesSoFarIndex) else -1
        // A paused download that has received any bytes is kept, however long it has been idle.
        if (elapsedTime >= 60_000 && bytesDownloaded <= 0) {
            downloadManager?.remove(document.downloadId!!)
            salesmanSupportingFilesRepository.updateSalesmanSupportingFile(document.id, null)
        }
    }

    override suspend fun getSupportingFilesByFilter(
        keyword: String,
        ids: List<Long>
    ): Flow<List<SalesmanSupportingFileDomain>> {
        return salesmanSupportingFilesRepository.getSupportingFilesByFilter(keyword, ids).map {
            // onEach returns the same list after setting isExist on each file.
            it.onEach { file ->
                file.isExist = DocumentHelper.getFile(file).exists()
            }
        }
    }
}
