/*
 * Declares the leave-plan upload contract: one update returning a Long, one local result update,
 * two file uploads and two deletes keyed by leave id. updateUploadData is the only member that
 * takes no token and returns nothing; every other member returns a Flow of Resource.
 */
package com.torritia.parangphapros.domain.usecase.uploadLeave

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import java.io.File
import kotlinx.coroutines.flow.Flow

interface UploadLeaveUseCase {
    suspend fun updateLeave(
        token: String,
        leavePlan: LeavePlanDomain
    ): Flow<Resource<Long>>

    suspend fun updateUploadData(leavePlan: LeavePlanDomain, isSuccess: Boolean)
    /**
     * image may be null; UploadLeaveInteractor passes it to the repository unchecked.
     */
    suspend fun uploadSignature(
        token: String,
        signature: DocumentationSignatureDomain,
        image: File?,
        upload: UploadDomain
    ): Flow<Resource<String>>

    suspend fun uploadDocPhoto(
        token: String,
        docPhoto: DocumentationPhotoDomain,
        image: File?,
        upload: UploadDomain
    ): Flow<Resource<String>>

    suspend fun deleteSignature(token: String, leaveId: Long): Flow<Resource<String>>
    suspend fun deleteDocPhoto(token: String, leaveId: Long): Flow<Resource<String>>
}
