/*
 * Carries out each upload use case by passing the call straight to one of two injected
 * repositories. Retry-queue reads (canRefresh, upload-item lookups and retry lookups) go to the
 * retry repository. Everything else goes to the upload repository: sending and deleting visits,
 * images, signatures, documentation photos, survey images and the database file, plus queue
 * bookkeeping such as insertWaitingUpload. No method checks, changes or reorders its arguments or
 * inspects its results. Behaviour, threading and error reporting therefore come from the
 * repositories, and the returned Flows are collected by the caller.
 */
package com.torritia.parangphapros.domain.usecase.upload

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.ImagesItem
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UploadDatabaseDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.domain.repository.IRetryUploadRepository
import com.torritia.parangphapros.domain.repository.IUploadRepository
import kotlinx.coroutines.flow.Flow
import java.io.File
import javax.inject.Inject

/**
 * The repository that serves each call is fixed per method, so a query moved between the two
 * repositories needs only a change in the delegating line here.
 */
class UploadInteractor @Inject constructor(
    private val uploadRepository: IUploadRepository,
    private val retryUploadRepository: IRetryUploadRepository
) : UploadUseCase {

    /**
     * This is the only method here that returns a plain Flow<Boolean> rather than a Flow of
     * Resource; the retry repository's Flow is returned as is.
     */
    override suspend fun canRefresh(employeeId: Long): Flow<Boolean> {
        return retryUploadRepository.canRefresh(employeeId)
    }

    /**
     * Delegates to updateVisitCustomer, a differently named repository method, with oldUuid
     * unchanged; the interface default makes oldUuid null when callers omit it.
     */
    override suspend fun uploadVisitCustomer(
        token: String,
        visit: Visit?,
        customer: Customer?,
        oldUuid: String?
    ): Flow<Resource<String>> =
        uploadRepository.updateVisitCustomer(token, visit, customer, oldUuid)

    /**
     * Visit, customer and leave plan are all nullable and are forwarded with isNewQueue without
     * any null checks here, so choosing among them is up to the repository.
     */
    override suspend fun insertWaitingUpload(
        visit: Visit?,
        customer: Customer?,
        leavePlan: LeavePlanDomain?,
        isNewQueue: Boolean
    ) {
        uploadRepository.insertWaitingUpload(visit, customer, leavePlan, isNewQueue)
    }

    /**
     * The expression body returns whatever the repository returns, and the interface fixes that as
     * Unit.
     */
    override suspend fun updateUploadData(visit: Visit?, customer: Customer?, isSuccess: Boolean) =
        uploadRepository.updateUploadData(visit, customer, isSuccess)

    /**
     * All eight arguments are forwarded in the same order; imageCode and label may be null, and
     * label defaults to null through the interface.
     */
    override suspend fun uploadImage(
        token: String,
        customerCode: String,
        imageCode: String?,
        sequence: Int,
        file: File,
        originalPath: String,
        visitType: String,
        label: String?
    ): Flow<Resource<ImagesItem>> =
        uploadRepository.uploadImage(
            token, customerCode, imageCode, sequence, file, originalPath, visitType, label
        )

    /**
     * Unlike uploadImage, imageCode must be non-null here, and no original path, visit type or
     * label is passed on.
     */
    override suspend fun updateImageSequence(
        token: String,
        customerCode: String,
        imageCode: String,
        sequence: Int,
        file: File
    ): Flow<Resource<ImagesItem>> =
        uploadRepository.updateImageSequence(token, customerCode, imageCode, sequence, file)

    override suspend fun deleteImage(
        token: String,
        customerCode: String,
        imageCode: String,
        uri: String,
        visitType: String
    ): Flow<Resource<String>> =
        uploadRepository.deleteImage(token, customerCode, imageCode, uri, visitType)

    /**
     * The nullable image and deletedSignature are forwarded unchanged, so a missing file or a
     * replaced signature is handled only by the repository.
     */
    override suspend fun uploadSignature(
        token: String, signature: DocumentationSignatureDomain,
        image: File?, upload: UploadDomain, deletedSignature: DocumentationSignatureDomain?
    ): Flow<Resource<String>> =
        uploadRepository.uploadSignature(token, signature, image, upload, deletedSignature)

    /**
     * Mirrors uploadSignature for documentation photos, with the same nullable file and
     * deleted-item arguments.
     */
    override suspend fun uploadDocPhoto(
        token: String,
        docPhoto: DocumentationPhotoDomain,
        image: File?,
        upload: UploadDomain,
        deletedDocPhoto: DocumentationPhotoDomain?
    ): Flow<Resource<String>> =
        uploadRepository.uploadDocPhoto(token, docPhoto, image, upload, deletedDocPhoto)

    override suspend fun deleteSignature(token: String, id: Long): Flow<Resource<String>> =
        uploadRepository.deleteSignature(token, id)

    override suspend fun deleteDocPhoto(token: String, id: Long): Flow<Resource<String>> =
        uploadRepository.deleteDocPhoto(token, id)

    /**
     * Calls the singular getUploadItem on the retry repository; the list is neither filtered nor
     * sorted here.
     */
    override suspend fun getUploadItems(employeeId: Long): Flow<Resource<List<RetryUploadDomain>>> =
        retryUploadRepository.getUploadItem(employeeId)

    /**
     * visitId may be null while the other keys are required; the date string is passed on without
     * parsing or any format check.
     */
    override suspend fun getUploadItemByVisitCustomerId(
        visitId: Long?,
        customerCode: String,
        employeeId: Long,
        date: String
    ): Flow<Resource<UploadDomain>> =
        retryUploadRepository.getUploadItemByVisitCustomerId(visitId, customerCode, employeeId, date)

    /**
     * Takes no arguments, so which uploads count as failed is decided entirely in the repository.
     */
    override suspend fun updateFailedUpload(
    ) = uploadRepository.updateFailedUpload()

    /**
     * The date string goes to the repository unchecked and must already be in whatever format it
     * expects.
     */
    override suspend fun deleteUploadedSynchronizedItemByDate(
        date: String
    ) = uploadRepository.deleteUploadedSynchronizedItemByDate(date)

    /**
     * Unlike the Flow-based lookup above, this one returns a single nullable value once the
     * suspend call resumes.
     */
    override suspend fun getUploadItemByLeaveId(
        leaveId: Long,
        employeeId: Long
    ): UploadDomain? {
        return retryUploadRepository.getUploadItemByLeaveId(leaveId, employeeId)
    }

    /**
     * Maps to the repository's getUploadByVisitId, and a null result is handed back unchanged.
     */
    override suspend fun getRetryUploadByVisitId(
        visitId: Long
    ): RetryUploadVisitCustomerDomain? =
        retryUploadRepository.getUploadByVisitId(visitId)

    override suspend fun getRetryUploadByLeaveId(leaveId: Long): RetryUploadLeaveDomain? =
        retryUploadRepository.getUploadByLeaveId(leaveId)

    /**
     * Any of the three arguments may be null; all three reach the repository together.
     */
    override suspend fun deleteUpload(
        visit: Visit?,
        customer: Customer?,
        leave: LeavePlanDomain?
    ) {
        uploadRepository.deleteUpload(visit, customer, leave)
    }

    /**
     * The file and its metadata are forwarded together, and the Flow of Resource comes back
     * uncollected.
     */
    override suspend fun uploadDatabase(
        token: String,
        databaseFile: File,
        uploadMetadata: UploadDatabaseDomain
    ): Flow<Resource<String>> {
        return uploadRepository.uploadDatabase(token, databaseFile, uploadMetadata)
    }

    override suspend fun deleteSurveyImage(
        token: String,
        id: Long,
        customerUploadId: String
    ): Flow<Resource<String>> =
        uploadRepository.deleteSurveyImage(token, id, customerUploadId)

    /**
     * Requires a non-null image file, unlike the signature and documentation-photo uploads.
     */
    override suspend fun uploadSurveyImage(
        token: String,
        surveyResponse: SurveyResponseDomain,
        fileImage: File,
        upload: UploadVisitCustomerDomain,
        surveyImage: SurveyImageDomain
    ): Flow<Resource<String>> =
        uploadRepository.uploadSurveyImage(
            token,
            surveyResponse,
            fileImage,
            upload,
            surveyImage
        )
}
