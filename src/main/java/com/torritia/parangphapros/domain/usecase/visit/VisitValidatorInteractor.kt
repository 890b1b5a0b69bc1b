/*
 * Decides whether a visit is ready by running checks in a fixed order and returning the status of
 * the first check that fails, otherwise VALID. Customer fields and image labels become a
 * name-to-flag map, which the settings repository judges. The visit's first documentation then
 * drives the signature and photo checks. The resume and discussion text and the completed-survey
 * records are checked last.
 */
package com.torritia.parangphapros.domain.usecase.visit

import com.torritia.parangphapros.domain.enumeration.VisitValidationStatus
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.repository.IApplicationSettingsRepository
import com.torritia.parangphapros.domain.repository.IDocumentationRepository
import com.torritia.parangphapros.domain.repository.ISurveyRepository
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class VisitValidatorInteractor @Inject constructor(
    private val applicationSettingsRepository: IApplicationSettingsRepository,
    private val documentationRepository: IDocumentationRepository,
    private val surveyRepository: ISurveyRepository
) : VisitValidatorUseCase {

    /**
     * A null customer skips the customer check entirely.
     */
    override suspend fun validateVisit(uploadVisit: UploadVisitCustomerDomain): VisitValidationStatus {
        // 1. CUSTOMER VALIDITY CHECK
        uploadVisit.customer?.let {
            val isCustomerDataCompleted = isCustomerDataCompleted(it, uploadVisit.images)
            if (!isCustomerDataCompleted)
                return VisitValidationStatus.CUSTOMER_DATA_NOT_VALID
        }

        // 2. DOCUMENTATION DATA COMPLETENESS AND VALIDITY CHECK
        val visitId = uploadVisit.visit?.visitId ?: return VisitValidationStatus.VALID
        // Only the flow's first value is read. If it is null or absent, the resume, discussion and
        // survey checks are skipped as well, and the result is VALID.
        documentationRepository.getDocumentationByVisitId(visitId).firstOrNull()?.let{ documentation ->
            // Signature Validity Check
            val isSignatureValid = isSignatureValid(documentation)
            if (!isSignatureValid)
                return VisitValidationStatus.SIGNATURE_NOT_VALID

            // Document Photo Validity Check
            val photoValid = isDocumentPhotoValid(documentation)
            if (!photoValid)
                return VisitValidationStatus.DOCUMENT_PHOTO_NOT_VALID

            // Null, empty or whitespace-only resume text fails here.
            val checkInResumeValid = !uploadVisit.visit?.visitResume.isNullOrBlank()
            if (!checkInResumeValid)
                return VisitValidationStatus.CHECK_IN_RESUME_NOT_VALID

            val checkInDiscussionValid = !uploadVisit.visit?.customerDiscussion.isNullOrBlank()
            if (!checkInDiscussionValid)
                return VisitValidationStatus.CHECK_IN_DISCUSSION_NOT_VALID

            val isSurveysValid = isSurveysValid(visitId)
            if (!isSurveysValid)
                return VisitValidationStatus.SURVEY_NOT_VALID
        }

        return VisitValidationStatus.VALID
    }

    private suspend fun isCustomerDataCompleted(customer: Customer, images: List<ImageDomain>): Boolean {
        // Each key marks a filled-in item, and missing items are simply absent. For example, a
        // customer with only a phone and one image labeled front yields the keys code, name,
        // phone, isDoctor and front.
        val dataset = HashMap<String, Boolean>()
        dataset["code"] = true
        dataset["name"] = true
        if (!customer.phone.isNullOrBlank())
            dataset["phone"] = true
        if (!customer.email.isNullOrBlank())
            dataset["email"] = true
        if (customer.channelId != null)
            dataset["channelId"] = true
        if (!customer.pic.isNullOrBlank())
            dataset["pic"] = true
        if (customer.categoryId != null)
            dataset["categoryId"] = true
        if (customer.locations.isNotEmpty())
            dataset["address"] = true
        // Any unlabeled image sets the generic images key.
        if (images.any { it.label == null} )
            dataset["images"] = true
        // Unlike the other entries, isDoctor is always present and may be false.
        dataset["isDoctor"] = customer.isDoctor
        images.mapNotNull { it.label }.distinct().forEach {
            dataset[it] = true
        }

        return applicationSettingsRepository.checkCustomerDataValid(dataset)
    }

    private fun isSignatureValid(documentation: DocumentationDomain): Boolean {
        // The signature matters only when it is required, and the photo check below follows the
        // same rule.
        if (!documentation.isSignatureRequired)
            return true

        return documentation.signature != null
    }

    private fun isDocumentPhotoValid(documentation: DocumentationDomain): Boolean {
        if (!documentation.isPhotoRequired)
            return true

        return documentation.photo != null
    }

    private suspend fun isSurveysValid(visitId: Long): Boolean {
        val surveys = surveyRepository.getSurveyCompletedByVisitId(visitId)
        // Stops at the first incomplete survey, and an empty list returns true.
        surveys.forEach{ survey ->
            if (!survey.isComplete)
                return false
        }
        return true
    }
}
