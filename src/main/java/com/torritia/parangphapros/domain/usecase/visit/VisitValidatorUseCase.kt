/*
 * Declares the single suspend entry point that maps an upload visit to a validation status.
 */
package com.torritia.parangphapros.domain.usecase.visit

import com.torritia.parangphapros.domain.enumeration.VisitValidationStatus
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain

interface VisitValidatorUseCase {
    suspend fun validateVisit(uploadVisit: UploadVisitCustomerDomain): VisitValidationStatus
}
