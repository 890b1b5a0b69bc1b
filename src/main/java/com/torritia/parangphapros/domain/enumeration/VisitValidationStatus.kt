/*
 * Lists visit validation outcomes: one value for each invalid area, plus a single VALID value.
 */
package com.torritia.parangphapros.domain.enumeration

enum class VisitValidationStatus {
    CUSTOMER_DATA_NOT_VALID,
    SIGNATURE_NOT_VALID,
    DOCUMENT_PHOTO_NOT_VALID,
    CHECK_IN_RESUME_NOT_VALID,
    CHECK_IN_DISCUSSION_NOT_VALID,
    SURVEY_NOT_VALID,
    VALID
}
