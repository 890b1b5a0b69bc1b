/*
 * Keeps the employee's leave plans in the local store and refreshes them from the server through
 * NetworkBoundResource. Reads map entities to LeavePlanDomain, and writes go the other way through
 * LeavePlanDataMapper. updateLeavePlan can also rebuild a plan's documentation from an upload
 * snapshot. The remote refresh skips any server plan whose local copy has not been uploaded yet,
 * so unsent local changes survive a refresh.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.NetworkBoundResource
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationLeaveDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalLeavePlanDataSource
import com.torritia.parangphapros.data.source.remote.datasource.RemoteLeavePlanDataSource
import com.torritia.parangphapros.data.source.remote.response.LeavePlanResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import com.torritia.parangphapros.data.utils.dataMapper.DocumentationLeaveDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.LeavePlanDataMapper
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoLeaveDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.repository.ILeavePlanRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * The employee's leave plans (out-of-office days) per date. Plans come from the server and are
 * also created on the device, for extra leave and absent days.
 */
@Singleton
class LeavePlanRepository @Inject constructor(
    private val localLeavePlanDataSource: LocalLeavePlanDataSource,
    private val remoteLeavePlanDataSource: RemoteLeavePlanDataSource,
    private val localDocumentationLeaveDataSource: LocalDocumentationLeaveDataSource,
    private val appExecutors: AppExecutors
) : ILeavePlanRepository {

    /**
     * Returns the id that the local data source gives back for the inserted row.
     */
    override suspend fun insertLeavePlan(leavePlan: LeavePlanDomain): Long =
        localLeavePlanDataSource.insert(LeavePlanDataMapper.mapLeaveDomainToLeaveEntity(leavePlan))

    /**
     * filterNotNull drops emissions while no row with this id exists, so a collector waits instead
     * of receiving null; each later change to the row emits again.
     */
    override fun getLeavePlanById(id: Long): Flow<LeavePlanDomain> =
        localLeavePlanDataSource.getLeavePlanById(id).filterNotNull().map {
            LeavePlanDataMapper.mapLeaveEntityToLeaveDomain(it)
        }

    /**
     * Saves the plan and, when an upload snapshot is given, puts its photo and signature back as
     * they were in the snapshot, replacing the stored ones.
     */
    override suspend fun updateLeavePlan(leavePlan: LeavePlanDomain, upload: RetryUploadLeaveDomain?) {
        // The plan itself is always saved first; the documentation below is touched only when a
        // snapshot is given.
        localLeavePlanDataSource.update(LeavePlanDataMapper.mapLeaveDomainToLeaveEntity(leavePlan))
        if (upload != null) {
            // Every photo and signature of the plan, deleted ones included, is removed first, so
            // only the snapshot's items are stored after the inserts. Example: stored photos A and
            // B, and a snapshot holding current photo C and no deleted photo, leave only C.
            localDocumentationLeaveDataSource.deleteAllPhotoByLeaveId(leavePlan.id)
            localDocumentationLeaveDataSource.deleteAllSignatureByLeaveId(leavePlan.id)
            // listOfNotNull skips absent items, so a snapshot without any photo leaves the plan
            // with none. Each item must be the leave subtype, or the cast throws.
            listOfNotNull(upload.documentationPhoto, upload.deleteDocumentationPhoto).forEach {
                localDocumentationLeaveDataSource.insertPhoto(
                    DocumentationLeaveDataMapper.mapPhotoDomainToPhotoEntity(it as DocumentationPhotoLeaveDomain)
                )
            }
            listOfNotNull(upload.documentationSignature, upload.deleteDocumentationSignature).forEach {
                localDocumentationLeaveDataSource.insertSignature(
                    DocumentationLeaveDataMapper.mapSignatureDomainToSignatureEntity(it as DocumentationSignatureLeaveDomain)
                )
            }
        }
    }

    /**
     * The plans of [leaveDate], refreshed from the server when [isForceRefresh] is set. A plan the
     * device still has to upload keeps its local state; history reads take the same path.
     */
    override suspend fun getLeavePlanFromRemote(
        token: String,
        employeeId: Long,
        leaveDate: String,
        isForceRefresh: Boolean,
        isHistory: Boolean
    ): Flow<Resource<List<LeavePlanDomain>>> =
        object : NetworkBoundResource<List<LeavePlanDomain>, List<LeavePlanResponse>>(appExecutors) {
            // A null list from the store becomes empty, so the resource always works on a list.
            override fun loadFromDB(): Flow<List<LeavePlanDomain>> =
                localLeavePlanDataSource.getLeavePlansByDate(leaveDate, employeeId).map { plans ->
                    plans.orEmpty().map { LeavePlanDataMapper.mapLeaveEntityToLeaveDomain(it) }
                }

            // The cached data is not consulted. The server is called only on a forced refresh;
            // otherwise the stored plans are shown as they are.
            override fun shouldFetch(data: List<LeavePlanDomain>?): Boolean = isForceRefresh

            override suspend fun createCall() =
                remoteLeavePlanDataSource.getLeavePlanList(token, employeeId, leaveDate)

            override suspend fun saveCallResult(data: List<LeavePlanResponse>) {
                // Each response is looked up locally by its id. It is kept when no local copy
                // exists or the copy is already synchronized; a copy still waiting to upload is
                // left untouched. Example: with responses 1 and 2, plan 1 stored unsynchronized
                // and plan 2 absent, only plan 2 is written.
                val plans = data.filter { response ->
                    val stored = localLeavePlanDataSource.getLeavePlanById(response.id).firstOrNull()
                    stored == null || stored.isSynchronize
                }.map { LeavePlanDataMapper.mapLeaveResponseToLeaveEntity(it, employeeId, true) }
                // All kept plans are written in one batch call after the whole list has been
                // filtered.
                localLeavePlanDataSource.insert(plans)
            }
        }.asFlow()

    /**
     * Reads the stored plans without any server call; a null list becomes empty.
     */
    override suspend fun getLeavePlansByDate(date: String, employeeId: Long): Flow<List<LeavePlanDomain>> =
        localLeavePlanDataSource.getLeavePlansByDate(date, employeeId).map { plans ->
            plans.orEmpty().map { LeavePlanDataMapper.mapLeaveEntityToLeaveDomain(it) }
        }

    /**
     * Changes only the remarks of the stored plan; nothing is sent to the server here.
     */
    override suspend fun updateLeavePlanRemark(remarks: String, leavePlanId: Long) =
        localLeavePlanDataSource.updateLeavePlanRemark(remarks, leavePlanId)
}
