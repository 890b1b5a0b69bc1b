/*
 * Models uploading a customer visit: the visit and customer, images to add or remove, and survey
 * images to remove. It also carries the shared documentation changes from UploadDomain.
 */
package com.torritia.parangphapros.domain.model

import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain

/**
 * visit and customer may be null, while the three lists cannot be null but may be empty. Each
 * override is passed straight to the UploadDomain constructor, and uuid is null when omitted.
 */
data class UploadVisitCustomerDomain(
    var visit: Visit?,
    var images: List<ImageDomain>,
    var imagesDelete: List<ImageDomain>,
    var customer: Customer?,
    var deleteSurveyImage: List<SurveyImageDomain>,

    override var documentationPhoto: DocumentationPhotoDomain?,
    override var deleteDocumentationPhoto: DocumentationPhotoDomain?,
    override var documentationSignature: DocumentationSignatureDomain?,
    override var deleteDocumentationSignature: DocumentationSignatureDomain?,
    override var uuid: String? = null,
) : UploadDomain(documentationPhoto, deleteDocumentationPhoto, documentationSignature, deleteDocumentationSignature, uuid)
