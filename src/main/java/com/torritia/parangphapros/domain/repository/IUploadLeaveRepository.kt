/*
 * Declares the leave-plan upload contract. It records whether a leave upload succeeded and sends
 * the leave update with a token. It also uploads or deletes the leave's documentation photo and
 * signature. The leave update suspends and yields a Flow of Resource with a Long. The photo and
 * signature calls are plain functions returning Flows of Resource with a String.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import kotlinx.coroutines.flow.Flow
import java.io.File

interface IUploadLeaveRepository {
    suspend fun updateUploadData(
        leavePlan: LeavePlanDomain,
        isSuccess: Boolean,
    )

    suspend fun updateLeave(
        token: String,
        leavePlan: LeavePlanDomain,
    ): Flow<Resource<Long>>

    /**
     * image is nullable, so this can be called without a file.
     */
    fun uploadDocPhoto(
        token: String,
        docPhoto: DocumentationPhotoDomain,
        image: File?,
        upload: UploadDomain
    ): Flow<Resource<String>>

    fun deleteDocPhoto(
        token: String,
        leaveId: Long
    ): Flow<Resource<String>>

    fun uploadSignature(
        token: String,
        signature: DocumentationSignatureDomain,
        image: File?,
        upload: UploadDomain
    ): Flow<Resource<String>>

    fun deleteSignature(
        token: String,
        leaveId: Long
    ): Flow<Resource<String>>
}
