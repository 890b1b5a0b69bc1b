/*
 * Declares a store for deleted uploads. An UploadDomain is inserted, read back per employee as
 * RetryUploadDomain items, and deleted by a date string.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain

interface IUploadDeletedRepository {
    suspend fun insert(upload: UploadDomain)
    suspend fun getUploadDeletedItem(employeeId: Long): List<RetryUploadDomain>
    suspend fun deleteUploadDifferentDate(date: String)
}
