/*
 * Records upload items in a local table and later rebuilds them into domain objects that can be
 * offered for a retry. Each stored record points at a visit, a customer or a leave plan.
 * getUploadDeletedItem checks those keys in that order and passes the record to one private
 * builder. Each builder reads the first emission of several local data source flows (images,
 * attachments, documentation photo and signature, survey responses) and joins them through the
 * data mappers. A record whose target row is missing is dropped, and so is a visit with status
 * CURRENT_VISITED or a leave with status IN_PROGRESS.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.datasource.LocalAttachmentImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalCustomerDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationLeaveDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalLeavePlanDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalSurveyDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalUploadDeletedDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalVisitDataSource
import com.torritia.parangphapros.data.source.local.entitiy.UploadDeletedEntity
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.data.utils.dataMapper.DocumentationDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.DocumentationLeaveDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.LeavePlanDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.SurveyDataMapper
import com.torritia.parangphapros.data.utils.dataMapper.UploadDeletedDataMapper
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.domain.repository.IUploadDeletedRepository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UploadDeletedRepository @Inject constructor(
    private val localUploadDeletedDataSource: LocalUploadDeletedDataSource,
    private val localVisitDataSource: LocalVisitDataSource,
    private val localCustomerDataSource: LocalCustomerDataSource,
    private val localImageDataSource: LocalImageDataSource,
    private val localAttachmentImageDataSource: LocalAttachmentImageDataSource,
    private val localDocumentationDataSource: LocalDocumentationDataSource,
    private val localLeavePlanDataSource: LocalLeavePlanDataSource,
    private val localDocumentationLeaveDataSource: LocalDocumentationLeaveDataSource,
    private val localSurveyDataSource: LocalSurveyDataSource,
    ):IUploadDeletedRepository{

    /**
     * Converts the domain object to an UploadDeletedEntity with UploadDeletedDataMapper before
     * writing it, because the local data source works only with entities.
     */
    override suspend fun insert(upload: UploadDomain) {
        val uploadEntity = UploadDeletedDataMapper.mapUploadDomainToUploadDeletedEntity(upload)
        localUploadDeletedDataSource.insert(uploadEntity)
    }
    /**
     * The date string is passed on unchanged. Its format, and which rows are removed, are decided
     * by the local data source.
     */
    override suspend fun deleteUploadDifferentDate(date: String) {
        localUploadDeletedDataSource.deleteUploadDifferentDate(date)
    }
    /**
     * Builds one retry object per stored record for the employee. A record becomes a visit,
     * customer or leave retry depending on which key it carries.
     */
    override suspend fun getUploadDeletedItem(employeeId: Long): List<RetryUploadDomain> {
        val items = localUploadDeletedDataSource.getUploadDeletedItem(employeeId)
        val dataReturn = mutableListOf<RetryUploadDomain>()
        // A null or empty result from the data source gives an empty list, not null.
        if (items.isNullOrEmpty()) {
            return dataReturn.toList()
        }

        // Visits still in progress and leaves still in progress are not offered for retry
        for (item in items) {
            // Only one branch runs per record, in the order visitId, customerCode, leaveId. For
            // example, a record with visitId 5 and customerCode "C1" is built only as a visit. A
            // record with none of the three keys is silently skipped.
            if (item.visitId != null) {
                val data = getVisitUpload(item, item.visitId!!)
                if (data != null) {
                    // When the built object has a null visit, the safe call yields null, which is
                    // not equal to "CURRENT_VISITED", so that object is still added.
                    if (data.visit?.status != "CURRENT_VISITED") {
                        dataReturn.add(data)
                    }
                }
            } else if (item.customerCode != null) {
                // Customer records have no status check; any customer still found locally is
                // returned.
                val data = getCustomerUpload(item, item.customerCode!!)
                if (data != null) {
                    dataReturn.add(data)
                }
            } else if (item.leaveId != null) {
                // A null result means the leave plan row no longer exists, so the record is left
                // out.
                val data = getLeaveUpload(item, item.leaveId!!)
                if (data != null) {
                    if (data.leavePlan.status != "IN_PROGRESS") {
                        dataReturn.add(data)
                    }
                }
            }
        }

        // toList returns a read-only copy of the accumulated mutable list.
        return dataReturn.toList()
    }

    /**
     * Returns null when the visit row is not found, which makes the caller drop the record. The
     * uploadEntity parameter is nullable, and its uuid and status are read with safe calls.
     */
    private suspend fun getVisitUpload(uploadEntity: UploadDeletedEntity?, visitId: Long): RetryUploadVisitCustomerDomain? {
        // firstOrNull takes only the first value the flow emits. It gives null if the flow
        // completes without emitting anything.
        val location = localVisitDataSource.getVisitById(visitId).firstOrNull()
        if (location != null) {
            // The customer code keys the image and attachment lookups, while the visit id keys the
            // documentation and survey lookups.
            val customerCode = location.customerWithLocations.customer.code
            val customerVisitId = location.visitWithLocation.visit.visitId

            // A missing list is replaced with an empty one, so the mapper always receives non-null
            // lists.
            val imgUpload = localImageDataSource.getImageUploadByCustomer(customerCode).firstOrNull() ?: arrayListOf()
            val imgDeleted = localImageDataSource.getDeleteImageUploadByCustomer(customerCode).firstOrNull() ?: arrayListOf()
            val attachment = localAttachmentImageDataSource.getAttachmentByCustomer(customerCode).firstOrNull() ?: arrayListOf()
            val attachmentDeleted = localAttachmentImageDataSource.getDeleteAttachmentByCustomer(customerCode).firstOrNull() ?: arrayListOf()
            // The photo and signature lookups stay nullable and go to the documentation mappers
            // unchanged.
            val photo = localDocumentationDataSource.getPhotoByVisitId(customerVisitId).firstOrNull()
            val deletePhoto = localDocumentationDataSource.getDeletedPhoto(customerVisitId).firstOrNull()
            val signature = localDocumentationDataSource.getSignatureByVisitId(customerVisitId).firstOrNull()
            val deleteSignature = localDocumentationDataSource.getDeletedSignature(customerVisitId).firstOrNull()
            val surveyResponse = localSurveyDataSource.getSurveyResponseByVisitId(customerVisitId).firstOrNull()?: arrayListOf()
            val surveyImageDeleted = localSurveyDataSource.getSurveyResponseImageDeletedByVisitId(customerVisitId).firstOrNull() ?: arrayListOf()

            // statusUpload falls back to "not_uploaded" when there is no entity.
            val data = DataMapper.mapUploadEntitiesToUploadVisitDomain(
                uuid = uploadEntity?.uuid,
                visit = location,
                customer = location.customerWithLocations,
                images = imgUpload,
                imagesDelete = imgDeleted,
                statusUpload = uploadEntity?.statusUpload ?: "not_uploaded",
                attachments = attachment,
                attachmentsDelete = attachmentDeleted,
            )
            // The documentation fields are not mapper parameters, so they are assigned on the
            // object the mapper returned.
            data.documentationPhoto = DocumentationDataMapper.mapPhotoEntityToPhotoDomain(photo)
            data.deleteDocumentationPhoto = DocumentationDataMapper.mapPhotoEntityToPhotoDomain(deletePhoto)
            data.documentationSignature = DocumentationDataMapper.mapSignatureEntityToSignatureDomain(signature)
            data.deleteDocumentationSignature = DocumentationDataMapper.mapSignatureEntityToSignatureDomain(deleteSignature)

            // If the mapped object has no visit, this assignment and the image loading below are
            // both skipped.
            data.visit?.surveyResponses = SurveyDataMapper.mapSurveyResponseEntitiesToSurveyResponseDomains(surveyResponse)
            // Only responses that carry images need their images loaded
            data.visit?.surveyResponses?.filter { it.imageSize > 0 }?.forEach { surveyDomain ->
                val images = localSurveyDataSource.getResponseImagesByVisitIdAndQuestionId(surveyDomain.visitId, surveyDomain.questionId).firstOrNull() ?: emptyList()
                // One query runs per response that has images. For example, responses with
                // imageSize 0, 2 and 1 trigger two queries, and the first response keeps its
                // images unset.
                surveyDomain.images = SurveyDataMapper.mapSurveyResponseImageEntitiesToSurveyImageDomains(images)
            }

            // Deleted survey images are attached to the top-level object, not to each response.
            data.deleteSurveyImage = SurveyDataMapper.mapSurveyResponseImageEntitiesToSurveyImageDomains(surveyImageDeleted)

            return data
        }
        return null
    }

    /**
     * Builds a customer-only retry object, with a null visit and no documentation or survey data.
     */
    private suspend fun getCustomerUpload(uploadEntity: UploadDeletedEntity?, currCustomerCode: String): RetryUploadVisitCustomerDomain? {
        val location = localCustomerDataSource.getCustomerByCustomerCodes(currCustomerCode).firstOrNull()
        if (location != null) {
            val customerCode = location.customer.code

            // Unlike the other lookups, first() is used here with no fallback. If the flow
            // completes without emitting, first() throws NoSuchElementException, which propagates
            // out of getUploadDeletedItem.
            val imgUpload = localImageDataSource.getImageUploadByCustomer(customerCode).first()
            val imgDeleted = localImageDataSource.getDeleteImageUploadByCustomer(customerCode).first()
            val attachment = localAttachmentImageDataSource.getAttachmentByCustomer(customerCode).firstOrNull() ?: arrayListOf()
            val attachmentDeleted = localAttachmentImageDataSource.getDeleteAttachmentByCustomer(customerCode).firstOrNull() ?: arrayListOf()

            return DataMapper.mapUploadEntitiesToUploadVisitDomain(
                uuid = uploadEntity?.uuid,
                visit = null,
                customer = location,
                images = imgUpload,
                imagesDelete = imgDeleted,
                statusUpload = uploadEntity?.statusUpload ?: "not_uploaded",
                attachments = attachment,
                attachmentsDelete = attachmentDeleted,
            )
        }
        return null
    }

    /**
     * Builds a leave retry object from the leave plan and its four documentation lookups, or
     * returns null when the leave plan row is missing.
     */
    private suspend fun getLeaveUpload(uploadEntity: UploadDeletedEntity?, leaveId: Long): RetryUploadLeaveDomain? {
        val location = localLeavePlanDataSource.getLeavePlanById(leaveId).firstOrNull()
        if (location != null) {
            // The documentation lookups are keyed by the id of the loaded leave plan row.
            val photo = localDocumentationLeaveDataSource.getPhotoByLeaveId(location.id).firstOrNull()
            val deletePhoto = localDocumentationLeaveDataSource.getDeletedPhoto(location.id).firstOrNull()
            val signature = localDocumentationLeaveDataSource.getSignatureByLeaveId(location.id).firstOrNull()
            val deleteSignature = localDocumentationLeaveDataSource.getDeletedSignature(location.id).firstOrNull()

            val data = LeavePlanDataMapper.mapUploadEntityToUploadLeaveDomain(
                uuid = uploadEntity?.uuid,
                leavePlan = location,
                statusUpload = uploadEntity?.statusUpload ?: "not_uploaded",
            )
            // As in the visit case, documentation fields are assigned after the mapper builds the
            // object.
            data.documentationPhoto = DocumentationLeaveDataMapper.mapPhotoEntityToPhotoDomain(photo)
            data.deleteDocumentationPhoto = DocumentationLeaveDataMapper.mapPhotoEntityToPhotoDomain(deletePhoto)
            data.documentationSignature = DocumentationLeaveDataMapper.mapSignatureEntityToSignatureDomain(signature)
            data.deleteDocumentationSignature = DocumentationLeaveDataMapper.mapSignatureEntityToSignatureDomain(deleteSignature)

            return data
        }

        return null
    }
}
