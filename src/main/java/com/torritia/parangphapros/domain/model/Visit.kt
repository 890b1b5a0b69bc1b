/*
 * Holds one visit to a customer with its products, histories, survey responses, location, timing
 * and upload state; every property can be reassigned after construction.
 */
package com.torritia.parangphapros.domain.model

import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain

data class Visit(
    var histories: List<History> = ArrayList(),
    var visitId: Long = 0,
    var employeeId: Long,
    var sequence: Int?,
    var visitDate: String = "",
    var customer: Customer,
    var status: String = "",
    var startVisitTime: String?,
    var endVisitTime: String?,
    var visitType: String,
    var isSynchronize: Boolean,
    var errorMsg: String = "",
    var statusUpload: String? = null,
    var okCheckInRadius: Boolean?,
    var location: LocationDomain? = null,
    var products: List<ProductDomain>,
    var visitResume: String? = null,
    var customerDiscussion: String? = null,
    var isDeleted: Boolean = false,
    var surveyResponses: List<SurveyResponseDomain> = emptyList()
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; a copied Visit
     * starts with null here.
     */
    var visitCheckModel: VisitCheckModel? = null
}
