/*
 * Pairs a visit id with an optional visit and an optional retry-upload record.
 */
package com.torritia.parangphapros.domain.model

import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain

data class TempVisitDomain(
    val visitId: Long,
    val visit: Visit?,
    val visitUpload: RetryUploadVisitCustomerDomain?
)
