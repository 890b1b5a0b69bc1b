/*
 * Declares the upload operations the app calls, with both repositories behind one interface. Every
 * operation that takes a token returns a Flow of Resource for the caller to collect. Queue
 * bookkeeping calls (insert, update, delete, mark failed, purge by date) return nothing. Lookups
 * return either a Flow or a nullable value.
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
import kotlinx.coroutines.flow.Flow
import java.io.File

interface UploadUseCase {

    /**
     * oldUuid defaults to null; the override inherits this default, so callers going through the
     * interface may omit it.
     */
    suspend fun uploadVisitCustomer(
        token: String,
        visit: Visit?,
        customer: Customer?,
        oldUuid: String? = null
    ): Flow<Resource<String>>

    suspend fun uploadDatabase(
        token: String,
        databaseFile: File,
        uploadMetadata: UploadDatabaseDomain
    ): Flow<Resource<String>>

    /**
     * All three subjects are nullable, so one call can queue a visit with its customer or a leave
     * plan.
     */
    suspend fun insertWaitingUpload(
        visit: Visit?,
        customer: Customer?,
        leavePlan: LeavePlanDomain?,
        isNewQueue: Boolean
    )

    suspend fun updateUploadData(
        visit: Visit?,
        customer: Customer?,
        isSuccess: Boolean
    )

    /**
     * label defaults to null, and imageCode is nullable here only.
     */
    suspend fun uploadImage(
        token: String,
        customerCode: String,
        imageCode: String?,
        sequence: Int,
        file: File,
        originalPath: String,
        visitType: String,
        label: String? = null
    ): Flow<Resource<ImagesItem>>

    /**
     * Needs an existing non-null imageCode, unlike uploadImage.
     */
    suspend fun updateImageSequence(
        token: String,
        customerCode: String,
        imageCode: String,
        sequence: Int,
        file: File): Flow<Resource<ImagesItem>>

    suspend fun deleteImage(
        token: String,
        customerCode: String,
        imageCode: String,
        uri: String,
        visitType: String
    ): Flow<Resource<String>>

    suspend fun uploadSignature(
        token: String, signature: DocumentationSignatureDomain,
        image: File?, upload: UploadDomain,
        deletedSignature: DocumentationSignatureDomain?
    ): Flow<Resource<String>>

    suspend fun uploadDocPhoto(
        token: String, docPhoto: DocumentationPhotoDomain,
        image: File?, upload: UploadDomain,
        deletedDocPhoto: DocumentationPhotoDomain?
    ): Flow<Resource<String>>

    suspend fun deleteSignature(token: String, id: Long): Flow<Resource<String>>

    suspend fun deleteDocPhoto(token: String, id: Long): Flow<Resource<String>>

    suspend fun getUploadItems(employeeId: Long): Flow<Resource<List<RetryUploadDomain>>>

    /**
     * visitId is the only nullable key; the result arrives through a Flow of Resource.
     */
    suspend fun getUploadItemByVisitCustomerId(
        visitId: Long?,
        customerCode: String,
        employeeId: Long,
        date: String
    ): Flow<Resource<UploadDomain>>

    /**
     * Returns a nullable value directly instead of a Flow, unlike the visit-customer lookup.
     */
    suspend fun getUploadItemByLeaveId(
        leaveId: Long,
        employeeId: Long
    ) : UploadDomain?

    suspend fun getRetryUploadByVisitId(
        visitId: Long
    ): RetryUploadVisitCustomerDomain?

    suspend fun getRetryUploadByLeaveId(
        leaveId: Long
    ): RetryUploadLeaveDomain?

    suspend fun deleteUpload(
        visit: Visit?,
        customer: Customer?,
        leave: LeavePlanDomain?
    )

    /**
     * Takes no parameters; its scope is chosen by the implementation.
     */
    suspend fun updateFailedUpload()

    suspend fun deleteUploadedSynchronizedItemByDate(
        date: String
    )

    /**
     * Emits plain Booleans, without a Resource wrapper.
     */
    suspend fun canRefresh(
        employeeId: Long
    ): Flow<Boolean>

    suspend fun deleteSurveyImage(token: String, id: Long, customerUploadId: String): Flow<Resource<String>>

    /**
     * surveyResponse, surveyImage and upload are all required alongside the image file.
     */
    suspend fun uploadSurveyImage(
        token: String,
        surveyResponse: SurveyResponseDomain,
        fileImage: File,
        upload: UploadVisitCustomerDomain,
        surveyImage: SurveyImageDomain
    ): Flow<Resource<String>>
}
