/*
 * Lists downloadable supporting files from the local store, refreshes them from the server on
 * demand, and records a file's download id. The refresh runs through NetworkBoundResource: the
 * stored list is shown, and the server is asked only when forced, using the signed-in user's
 * division ids. The answer is written back to the store, which then feeds the shown list again.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalSalesmanSupportingFilesDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalUserDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteSalesmanSupportingFilesDataSource
import com.torritia.parangphapros.data.source.remote.response.SalesmanSupportingFileResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.SalesmanSupportingFilesDataMapper
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.domain.repository.ISalesmanSupportingFilesRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The product documents (brochures, catalogues) a salesman may download, as listed for the
 * signed-in user's divisions. A stored file keeps its download id across refreshes.
 */
@Singleton
class SalesmanSupportingFileRepository @Inject constructor(
    private val localSalesmanSupportingFilesDataSource: LocalSalesmanSupportingFilesDataSource,
    private val remoteSalesmanSupportingFilesDataSource: RemoteSalesmanSupportingFilesDataSource,
    private val localUserDataSource: LocalUserDataSource,
    private val appExecutors: AppExecutors
) : ISalesmanSupportingFilesRepository {

    /** Files whose name or file name contains [keyword], among those for every product or [ids]. */
    override suspend fun getSupportingFilesByFilter(
        keyword: String,
        ids: List<Long>
    ): Flow<List<SalesmanSupportingFileDomain>> =
        localSalesmanSupportingFilesDataSource.getSupportingFilesByFilter("%$keyword%", ids).map {
            // The keyword reaches the data source wrapped in percent signs, so "cat" becomes
            // "%cat%". Each emission is converted as a whole list.
            SalesmanSupportingFilesDataMapper.mapSupportingFilesEntitiesToSupportingFilesDomain(it)
        }

    override suspend fun getAllSupportingFiles(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<SalesmanSupportingFileDomain>>> =
        object : NetworkBoundResource<List<SalesmanSupportingFileDomain>, List<SalesmanSupportingFileResponse>>(appExecutors) {
            // Converts the whole stored list on every change of the table.
            override fun loadFromDB(): Flow<List<SalesmanSupportingFileDomain>> =
                localSalesmanSupportingFilesDataSource.getAllSupportingFiles().map {
                    SalesmanSupportingFilesDataMapper.mapSupportingFilesEntitiesToSupportingFilesDomain(it)
                }

            // What is cached is ignored; only isForceRefresh decides whether the server is called.
            override fun shouldFetch(data: List<SalesmanSupportingFileDomain>?): Boolean = isForceRefresh

            // The user is read when the call is made. With no stored user, or no divisions, an
            // empty id list is sent.
            override suspend fun createCall() = remoteSalesmanSupportingFilesDataSource.getAllSupportingFiles(
                token,
                localUserDataSource.getUserNonFlow()?.divisions?.map { it.id } ?: emptyList()
            )

            override suspend fun saveCallResult(data: List<SalesmanSupportingFileResponse>) {
                // The whole answer is converted and inserted in one call.
                localSalesmanSupportingFilesDataSource.insert(
                    SalesmanSupportingFilesDataMapper.mapSupportingFilesResponsesToSupportingFilesEntities(data)
                )
            }
        }.asFlow()

    /**
     * Stores downloadId against the file's id; a null downloadId is passed through unchanged.
     */
    override suspend fun updateSalesmanSupportingFile(id: Long, downloadId: Long?) =
        localSalesmanSupportingFilesDataSource.updateSalesmanSupportingFile(id, downloadId)
}
