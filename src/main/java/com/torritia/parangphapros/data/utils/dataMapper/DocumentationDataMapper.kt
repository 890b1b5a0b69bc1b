/*
 * Converts visit documentation photos and signatures between stored entities, domain models and
 * server responses. The entity-to-domain conversions accept null and return null. The
 * domain-to-entity conversions copy every field back, so a round trip keeps the local upload
 * state. The response conversions build entities that are already marked as synchronized. Photos
 * and signatures follow the same pattern, and photos also carry a description.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.DocumentationPhotoEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationSignatureEntity
import com.torritia.parangphapros.data.source.remote.response.CustomerDocumentation
import com.torritia.parangphapros.data.source.remote.response.CustomerSignature
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoVisitDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureVisitDomain

object DocumentationDataMapper {

    /**
     * A null entity gives a null domain rather than an exception, so callers must handle a
     * nullable result.
     */
    fun mapPhotoEntityToPhotoDomain(item: DocumentationPhotoEntity?): DocumentationPhotoVisitDomain? {
        return if (item != null) {
            DocumentationPhotoVisitDomain(
                id = item.id,
                serverId = item.serverId,
                description = item.description,
                image = item.image,
                timestamp = item.timestamp,
                isDeleted = item.isDeleted,
                errorMsg = item.errorMsg,
                statusUpload = item.statusUpload,
                isSynchronize = item.isSynchronize,
                visitId = item.visitId
            )
        } else {
            null
        }
    }

    fun mapSignatureEntityToSignatureDomain(item: DocumentationSignatureEntity?): DocumentationSignatureVisitDomain? {
        return if (item != null) {
            DocumentationSignatureVisitDomain(
                id = item.id,
                serverId = item.serverId,
                image = item.image,
                timestamp = item.timestamp,
                isDeleted = item.isDeleted,
                errorMsg = item.errorMsg,
                statusUpload = item.statusUpload,
                isSynchronize = item.isSynchronize,
                visitId = item.visitId
            )
        } else {
            null
        }
    }

    /**
     * errorMsg, statusUpload and isSynchronize are copied as they are, so upload bookkeeping set
     * on the domain survives being saved.
     */
    fun mapPhotoDomainToPhotoEntity(item: DocumentationPhotoVisitDomain): DocumentationPhotoEntity {
        return DocumentationPhotoEntity(
            id = item.id,
            serverId = item.serverId,
            description = item.description,
            image = item.image,
            timestamp = item.timestamp,
            isDeleted = item.isDeleted,
            errorMsg = item.errorMsg,
            statusUpload = item.statusUpload,
            isSynchronize = item.isSynchronize,
            visitId = item.visitId
        )
    }

    fun mapSignatureDomainToSignatureEntity(item: DocumentationSignatureVisitDomain): DocumentationSignatureEntity {
        return DocumentationSignatureEntity(
            id = item.id,
            serverId = item.serverId,
            image = item.image,
            timestamp = item.timestamp,
            isDeleted = item.isDeleted,
            errorMsg = item.errorMsg,
            statusUpload = item.statusUpload,
            isSynchronize = item.isSynchronize,
            visitId = item.visitId
        )
    }

    /**
     * The response's id fills both id and serverId, so a downloaded signature's local key equals
     * its server key. visitId comes from the caller.
     */
    fun mapSignatureResponseToSignatureEntity(item: CustomerSignature, visitId: Long):DocumentationSignatureEntity{
        // isDeleted is false and isSynchronize is true for every record built here. errorMsg and
        // statusUpload are not passed, so they take the entity's defaults.
        val entity = DocumentationSignatureEntity(
            id = item.id,
            serverId = item.id,
            image = item.fileUri,
            timestamp = item.timestamp,
            isDeleted = false,
            isSynchronize = true,
            visitId = visitId
        )
        return entity
    }

    /**
     * A null description from the response is stored as an empty string, so the stored description
     * is never null. id, serverId, isDeleted and isSynchronize are set the same way as for
     * signatures, and errorMsg and statusUpload fall back to their defaults.
     */
    fun mapDocumentationPhotoResponseToPhotoEntity(item : CustomerDocumentation,visitId: Long):DocumentationPhotoEntity{
        val entity = DocumentationPhotoEntity(
            id = item.id,
            serverId = item.id,
            description = item.description?:"",
            image = item.fileUri,
            timestamp = item.timestamp,
            isDeleted = false,
            isSynchronize = true,
            visitId = visitId
        )
        return entity
    }

}
