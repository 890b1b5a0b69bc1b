/*
 * Declares the upload contract for visits, customers and leave plans. Waiting uploads are
 * inserted, updated with a success flag and deleted. The visit-customer update, images,
 * documentation photos, signatures, survey images and a database file are sent with a token. Most
 * sending calls are plain functions returning Flows of Resource. The local upload operations,
 * updateVisitCustomer and uploadDatabase suspend.
 */
package com.torritia.parangphapros.domain.repository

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
import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import kotlinx.coroutines.flow.Flow
import java.io.File

interface IUploadRepository {
    /**
     * visit, customer and leavePlan are all nullable, and isNewQueue has no default value.
     */
    suspend fun insertWaitingUpload(
        visit: Visit?,
        customer: Customer?,
        leavePlan: LeavePlanDomain?,
        isNewQueue: Boolean
    )

    /**
     * updateFailedUpload takes no arguments. deleteUploadedSynchronizedItemByDate takes a date
     * String.
     */
    suspend fun updateFailedUpload()
    suspend fun deleteUploadedSynchronizedItemByDate(date: String)

    suspend fun deleteUpload(
        visit: Visit?,
        customer: Customer?,
        leavePlan: LeavePlanDomain?
    )

    suspend fun updateUploadData(
        visit: Visit?,
        customer: Customer?,
        isSuccess: Boolean
    )

    /**
     * oldUuid defaults to null and is the only optional parameter of this call.
     */
    suspend fun updateVisitCustomer(
        token: String,
        visit: Visit?,
        customer: Customer?,
        oldUuid: String? = null
    ): Flow<Resource<String>>

    /**
     * label defaults to null, and imageCode is nullable here. deleteImage and updateImageSequence
     * both require a non-null imageCode.
     */
    fun uploadImage(
        token: String,
        customerCode: String,
        imageCode: String?,
        sequence: Int,
        file: File,
        originalPath: String,
        visitType: String,
        label: String? = null
    ): Flow<Resource<ImagesItem>>

    fun deleteImage(
        token: String,
        customerCode: String,
        imageCode: String,
        uri: String,
        visitType: String
    ): Flow<Resource<String>>

    /**
     * A File is sent together with the new sequence number.
     */
    fun updateImageSequence(
        token: String,
        customerCode: String,
        imageCode: String,
        sequence: Int,
        file: File
    ): Flow<Resource<ImagesItem>>

    /**
     * Unlike the leave variant, this also takes a nullable deletedDocPhoto, and image may be null.
     */
    fun uploadDocPhoto(
        token: String,
        docPhoto: DocumentationPhotoDomain,
        image: File?,
        upload: UploadDomain,
        deletedDocPhoto: DocumentationPhotoDomain?
    ): Flow<Resource<String>>

    /**
     * Deletes by a Long id, whereas the leave repository's variant takes a leaveId.
     */
    fun deleteDocPhoto(
        token: String,
        id: Long
    ): Flow<Resource<String>>

    /**
     * Mirrors uploadDocPhoto: the image is nullable and a nullable deletedSignature is passed
     * along.
     */
    fun uploadSignature(
        token: String,
        signature: DocumentationSignatureDomain,
        image: File?,
        upload: UploadDomain,
        deletedSignature: DocumentationSignatureDomain?
    ): Flow<Resource<String>>

    fun deleteSignature(
        token: String,
        id: Long
    ): Flow<Resource<String>>

    /**
     * Requires a non-null file, plus the response, the visit-customer upload and the image record.
     */
    fun uploadSurveyImage(
        token: String,
        surveyResponse: SurveyResponseDomain,
        fileImage: File,
        upload: UploadVisitCustomerDomain,
        surveyImage: SurveyImageDomain
    ): Flow<Resource<String>>

    /**
     * Needs the customerCode as well as the id.
     */
    fun deleteSurveyImage(
        token: String,
        id: Long,
        customerCode: String
    ): Flow<Resource<String>>

    /**
     * Suspends yet also returns a Flow. The database file is sent with UploadDatabaseDomain
     * metadata.
     */
    suspend fun uploadDatabase(
        token: String,
        databaseFile: File,
        uploadMetadata: UploadDatabaseDomain
    ): Flow<Resource<String>>
}
