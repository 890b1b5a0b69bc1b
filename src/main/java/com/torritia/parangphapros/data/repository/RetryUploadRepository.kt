/*
 * Builds retry-upload records by reading the upload queue. For each row it gathers the visit,
 * customer or leave plan the row points to, together with its images, attachments, documentation,
 * survey answers and history. Every local read takes only the first emission of its flow, so the
 * results are snapshots rather than live streams. toRetryUpload chooses the kind of record from
 * the id the row carries. The three private builders return null when the referenced record is
 * gone, and the public methods turn that into a dropped row, a null or an error.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalAttachmentImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalCustomerDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationLeaveDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalHistoryDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalLeavePlanDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalSurveyDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalUploadDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalVisitDataSource
import com.torritia.parangphapros.data.source.local.entitiy.UploadEntity
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.data.utils.dataMapper.DocumentationDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.DocumentationLeaveDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.LeavePlanDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.SurveyDataMapper
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.domain.repository.IRetryUploadRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The upload queue as the upload screen and the upload workers see it: each queue row joined
 * with the visit, customer or leave plan it stands for, and everything still to send with it.
 */
@Singleton
class RetryUploadRepository @Inject constructor(
    private val localUploadDataSource: LocalUploadDataSource,
    private val localVisitDataSource: LocalVisitDataSource,
    private val localCustomerDataSource: LocalCustomerDataSource,
    private val localImageDataSource: LocalImageDataSource,
    private val localAttachmentImageDataSource: LocalAttachmentImageDataSource,
    private val localDocumentationDataSource: LocalDocumentationDataSource,
    private val localLeavePlanDataSource: LocalLeavePlanDataSource,
    private val localDocumentationLeaveDataSource: LocalDocumentationLeaveDataSource,
    private val localSurveyDataSource: LocalSurveyDataSource,
    private val localHistoryDataSource: LocalHistoryDataSource
) : IRetryUploadRepository {

    /**
     * A visit still checked in and a leave still in progress are left out until they are done.
     * Emits the queue as it stands once and completes; callers poll for changes.
     */
    override fun getUploadItem(employeeId: Long): Flow<Resource<List<RetryUploadDomain>>> = flow<Resource<List<RetryUploadDomain>>> {
        // A missing first emission becomes an empty list, so an employee with no queue rows gets
        // Success with an empty list.
        val rows = localUploadDataSource.getUploadItem(employeeId).firstOrNull().orEmpty()
        // mapNotNull drops rows whose target no longer exists or is still in progress, so the list
        // can be shorter than the queue. Any exception in the reads is caught below and emitted as
        // a single Error carrying the exception text.
        emit(Resource.Success(rows.mapNotNull { toRetryUpload(it) }))
    }.catch { emit(Resource.Error(it.toString())) }.flowOn(Dispatchers.IO)

    /**
     * The visit upload when [visitId] is given, else the customer-only upload of [customerCode];
     * emits once.
     */
    override fun getUploadItemByVisitCustomerId(
        visitId: Long?,
        customerCode: String,
        employeeId: Long,
        date: String
    ): Flow<Resource<UploadDomain>> = flow {
        // The queue row may be absent. In that case uuid is null and the builders fall back to the
        // not_uploaded status.
        val row = localUploadDataSource.getUploadByCustomerCode(customerCode, employeeId, date).firstOrNull()
        // A non-null visitId always wins, even when a customer code is also given.
        val retry = if (visitId != null) getVisitUpload(row?.uuid, row?.statusUpload, visitId)
        else getCustomerUpload(row?.uuid, row?.statusUpload, customerCode)
        // Null here means the visit or the customer is not stored locally; a queue row alone is
        // not enough to build a record.
        if (retry == null) emit(Resource.Error("Upload not found"))
        else emit(Resource.Success(retry.toUploadDomain().apply { uuid = retry.uuid }))
    }.catch { emit(Resource.Error(it.toString())) }.flowOn(Dispatchers.IO)

    override suspend fun getUploadItemByLeaveId(leaveId: Long, employeeId: Long): UploadDomain? {
        // The plan is read first because its leaveDate is needed to find the queue row; without a
        // plan the result is null.
        val plan = localLeavePlanDataSource.getLeavePlanById(leaveId).firstOrNull() ?: return null
        val row = localUploadDataSource.getUploadItemByLeaveId(leaveId, employeeId, plan.leaveDate).firstOrNull()
        // The result is also null if the plan is gone by the time it is read again. Otherwise the
        // queue row's uuid is copied onto the converted result.
        val retry = getLeaveUpload(row?.uuid, row?.statusUpload, leaveId) ?: return null
        return retry.toUploadDomain().apply { uuid = retry.uuid }
    }

    override suspend fun getUploadByLeaveId(leaveId: Long): RetryUploadLeaveDomain? {
        // This lookup returns the row directly, not as a flow. A missing row still yields a
        // record, built with a null uuid and the default status.
        val row = localUploadDataSource.getUploadByLeaveId(leaveId)
        return getLeaveUpload(row?.uuid, row?.statusUpload, leaveId)
    }

    override suspend fun getUploadByVisitId(visitId: Long): RetryUploadVisitCustomerDomain? {
        // A missing row likewise gives a null uuid and the not_uploaded status; the result is null
        // only when the visit itself is missing.
        val row = localUploadDataSource.getUploadByVisitId(visitId).firstOrNull()
        return getVisitUpload(row?.uuid, row?.statusUpload, visitId)
    }

    /**
     * True once every queue row of the employee has been uploaded.
     */
    override suspend fun canRefresh(employeeId: Long): Flow<Boolean> =
        localUploadDataSource.getUploadItem(employeeId).map { rows -> rows.all { it.isSynchronize } }

    private suspend fun toRetryUpload(row: UploadEntity): RetryUploadDomain? {
        val visitId = row.visitId
        val customerCode = row.customerCode
        val leaveId = row.leaveId
        // The order of the branches sets precedence. A row with a visit id is a visit upload even
        // if it also has a customer code, and the leave id is checked only when both are null. A
        // row with none of the three is dropped.
        return when {
            // A visit whose status is CURRENT_VISITED is dropped. When the record carries no
            // visit, the comparison against null keeps it.
            visitId != null -> getVisitUpload(row.uuid, row.statusUpload, visitId)
                ?.takeIf { it.visit?.status != "CURRENT_VISITED" }
            customerCode != null -> getCustomerUpload(row.uuid, row.statusUpload, customerCode)
            // In the same way, a plan whose status is IN_PROGRESS is dropped.
            leaveId != null -> getLeaveUpload(row.uuid, row.statusUpload, leaveId)
                ?.takeIf { it.leavePlan.status != "IN_PROGRESS" }
            else -> null
        }
    }

    private suspend fun getVisitUpload(uuid: String?, status: String?, visitId: Long): RetryUploadVisitCustomerDomain? {
        // No stored visit means no record. The customer comes from the visit's own
        // customerWithLocations, not from a separate lookup.
        val visit = localVisitDataSource.getVisitById(visitId).firstOrNull() ?: return null
        val customerCode = visit.customerWithLocations.customer.code
        // Images and attachments are gathered by customer code, so they are all of the customer's
        // pending ones and are not limited to this visit. Missing lists become empty, and a
        // missing status defaults to not_uploaded.
        val data = DataMapper.mapUploadEntitiesToUploadVisitDomain(
            uuid = uuid,
            visit = visit,
            customer = visit.customerWithLocations,
            images = localImageDataSource.getImageUploadByCustomer(customerCode).firstOrNull() ?: emptyList(),
            imagesDelete = localImageDataSource.getDeleteImageUploadByCustomer(customerCode).firstOrNull() ?: emptyList(),
            statusUpload = status ?: "not_uploaded",
            attachments = localAttachmentImageDataSource.getAttachmentByCustomer(customerCode).firstOrNull() ?: emptyList(),
            attachmentsDelete = localAttachmentImageDataSource.getDeleteAttachmentByCustomer(customerCode).firstOrNull() ?: emptyList(),
        )
        // The current and the deleted documentation photo are read separately, so one record can
        // carry both the new photo to send and the old one to remove; either may be null.
        data.documentationPhoto = DocumentationDataMapper.mapPhotoEntityToPhotoDomain(
            localDocumentationDataSource.getPhotoByVisitId(visitId).firstOrNull()
        )
        data.deleteDocumentationPhoto = DocumentationDataMapper.mapPhotoEntityToPhotoDomain(
            localDocumentationDataSource.getDeletedPhoto(visitId).firstOrNull()
        )
        // Signatures are paired the same way: the current one and the deleted one, each possibly
        // null.
        data.documentationSignature = DocumentationDataMapper.mapSignatureEntityToSignatureDomain(
            localDocumentationDataSource.getSignatureByVisitId(visitId).firstOrNull()
        )
        data.deleteDocumentationSignature = DocumentationDataMapper.mapSignatureEntityToSignatureDomain(
            localDocumentationDataSource.getDeletedSignature(visitId).firstOrNull()
        )
        // Survey responses must be assigned before the image loop below, which reads them back
        // from data.visit. When the mapper gives no visit, these assignments and the loop are
        // skipped.
        data.visit?.surveyResponses = SurveyDataMapper.mapSurveyResponseEntitiesToSurveyResponseDomains(
            localSurveyDataSource.getSurveyResponseByVisitId(visitId).firstOrNull() ?: emptyList()
        )
        data.visit?.histories = DataMapper.mapHistoryEntitiesToHistoryDomains(
            localHistoryDataSource.getHistory(visitId).firstOrNull() ?: emptyList()
        )
        // Only responses with imageSize above zero get their images loaded, with one query per
        // visit and question pair; the others keep whatever the mapper gave them. Example:
        // responses with sizes 0, 2 and 1 cause two image queries.
        data.visit?.surveyResponses?.filter { it.imageSize > 0 }?.forEach { response ->
            val images = localSurveyDataSource
                .getResponseImagesByVisitIdAndQuestionId(response.visitId, response.questionId).firstOrNull()
            response.images = SurveyDataMapper.mapSurveyResponseImageEntitiesToSurveyImageDomains(images ?: emptyList())
        }
        // Deleted survey images are held on the record itself, not on each response.
        data.deleteSurveyImage = SurveyDataMapper.mapSurveyResponseImageEntitiesToSurveyImageDomains(
            localSurveyDataSource.getSurveyResponseImageDeletedByVisitId(visitId).firstOrNull() ?: emptyList()
        )
        return data
    }

    /**
     * Builds a customer-only record. Its visit is null, so it carries the customer's images and
     * attachments but no documentation, survey answers or history.
     */
    private suspend fun getCustomerUpload(uuid: String?, status: String?, customerCode: String): RetryUploadVisitCustomerDomain? {
        // Returns null when no customer with this code is stored.
        val customer = localCustomerDataSource.getCustomerByCustomerCodes(customerCode).firstOrNull() ?: return null
        return DataMapper.mapUploadEntitiesToUploadVisitDomain(
            uuid = uuid,
            visit = null,
            customer = customer,
            images = localImageDataSource.getImageUploadByCustomer(customerCode).firstOrNull() ?: emptyList(),
            imagesDelete = localImageDataSource.getDeleteImageUploadByCustomer(customerCode).firstOrNull() ?: emptyList(),
            statusUpload = status ?: "not_uploaded",
            attachments = localAttachmentImageDataSource.getAttachmentByCustomer(customerCode).firstOrNull() ?: emptyList(),
            attachmentsDelete = localAttachmentImageDataSource.getDeleteAttachmentByCustomer(customerCode).firstOrNull() ?: emptyList(),
        )
    }

    private suspend fun getLeaveUpload(uuid: String?, status: String?, leaveId: Long): RetryUploadLeaveDomain? {
        // The plan is required; without it there is nothing to upload and the result is null.
        val plan = localLeavePlanDataSource.getLeavePlanById(leaveId).firstOrNull() ?: return null
        val data = LeavePlanDataMapper.mapUploadEntityToUploadLeaveDomain(uuid, plan, status ?: "not_uploaded")
        // As with visits, the current and deleted photo and signature are read separately, so
        // additions and removals travel in one record.
        data.documentationPhoto = DocumentationLeaveDataMapper.mapPhotoEntityToPhotoDomain(
            localDocumentationLeaveDataSource.getPhotoByLeaveId(leaveId).firstOrNull()
        )
        data.deleteDocumentationPhoto = DocumentationLeaveDataMapper.mapPhotoEntityToPhotoDomain(
            localDocumentationLeaveDataSource.getDeletedPhoto(leaveId).firstOrNull()
        )
        data.documentationSignature = DocumentationLeaveDataMapper.mapSignatureEntityToSignatureDomain(
            localDocumentationLeaveDataSource.getSignatureByLeaveId(leaveId).firstOrNull()
        )
        data.deleteDocumentationSignature = DocumentationLeaveDataMapper.mapSignatureEntityToSignatureDomain(
            localDocumentationLeaveDataSource.getDeletedSignature(leaveId).firstOrNull()
        )
        return data
    }
}
