/*
 * Performs the same entity and domain conversions for photos and signatures attached to a leave,
 * keyed by leaveId instead of a visit. The entity-to-domain functions pass null through. The
 * domain-to-entity functions copy every field, so converting an entity to a domain and back gives
 * an entity with the same values.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.DocumentationPhotoLeaveEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationSignatureLeaveEntity
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoLeaveDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureLeaveDomain

object DocumentationLeaveDataMapper {

    /**
     * Returns null for a null entity. Otherwise it copies each of the ten fields one to one,
     * including the upload state.
     */
    fun mapPhotoEntityToPhotoDomain(item: DocumentationPhotoLeaveEntity?): DocumentationPhotoLeaveDomain? {
        return if (item != null) {
            DocumentationPhotoLeaveDomain(
                id = item.id,
                serverId = item.serverId,
                description = item.description,
                image = item.image,
                timestamp = item.timestamp,
                isDeleted = item.isDeleted,
                errorMsg = item.errorMsg,
                statusUpload = item.statusUpload,
                isSynchronize = item.isSynchronize,
                leaveId = item.leaveId
            )
        } else {
            null
        }
    }

    /**
     * Works like the photo mapping without the description: nine fields, all copied unchanged.
     */
    fun mapSignatureEntityToSignatureDomain(item: DocumentationSignatureLeaveEntity?): DocumentationSignatureLeaveDomain? {
        return if (item != null) {
            DocumentationSignatureLeaveDomain(
                id = item.id,
                serverId = item.serverId,
                image = item.image,
                timestamp = item.timestamp,
                isDeleted = item.isDeleted,
                errorMsg = item.errorMsg,
                statusUpload = item.statusUpload,
                isSynchronize = item.isSynchronize,
                leaveId = item.leaveId
            )
        } else {
            null
        }
    }

    /**
     * Named arguments make the copy independent of the constructor's parameter order. A new field
     * with a default that is not listed here would stay at that default.
     */
    fun mapPhotoDomainToPhotoEntity(item: DocumentationPhotoLeaveDomain): DocumentationPhotoLeaveEntity {
        return DocumentationPhotoLeaveEntity(
            id = item.id,
            serverId = item.serverId,
            description = item.description,
            image = item.image,
            timestamp = item.timestamp,
            isDeleted = item.isDeleted,
            errorMsg = item.errorMsg,
            statusUpload = item.statusUpload,
            isSynchronize = item.isSynchronize,
            leaveId = item.leaveId
        )
    }

    /**
     * statusUpload, errorMsg, isSynchronize and isDeleted are copied, so a saved signature keeps
     * the status values set on the domain.
     */
    fun mapSignatureDomainToSignatureEntity(item: DocumentationSignatureLeaveDomain): DocumentationSignatureLeaveEntity {
        return DocumentationSignatureLeaveEntity(
            id = item.id,
            serverId = item.serverId,
            image = item.image,
            timestamp = item.timestamp,
            isDeleted = item.isDeleted,
            errorMsg = item.errorMsg,
            statusUpload = item.statusUpload,
            isSynchronize = item.isSynchronize,
            leaveId = item.leaveId
        )
    }

}
