/*
 * Converts leave plans between server responses, stored entities, domain models, retry-upload
 * wrappers and upload request bodies. A plan fetched from the server becomes an entity. Entities
 * become domains for use and go back to entities for saving. A domain becomes the request body
 * when it is sent. Local bookkeeping such as isSynchronize, errorMsg, statusUpload and isDeleted
 * lives on the entity and the domain but is not part of the request body.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.LeavePlanEntity
import com.torritia.parangphapros.data.source.remote.request.BodyLeaveUpload
import com.torritia.parangphapros.data.source.remote.response.LeavePlanResponse
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain

object LeavePlanDataMapper {

    /**
     * The entity's itemStatusUpload becomes the domain's statusUpload, and every other field keeps
     * its name.
     */
    fun mapLeaveEntityToLeaveDomain(input: LeavePlanEntity): LeavePlanDomain {
        return LeavePlanDomain(
            id = input.id,
            serverId = input.serverId,
            leaveId = input.leaveId,
            employeeId =  input.employeeId,
            leaveDate = input.leaveDate,
            sequence = input.sequence,
            name = input.name,
            category = input.category,
            remarks = input.remarks,
            status = input.status,
            startLeaveTime = input.startLeaveTime,
            endLeaveTime = input.endLeaveTime,
            checkInLat = input.checkInLat,
            checkInLon = input.checkInLon,
            isSynchronize = input.isSynchronize,
            errorMsg = input.errorMsg,
            type = input.type,
            statusUpload = input.itemStatusUpload,
            isDeleted = input.isDeleted
        )
    }

    /**
     * The domain statusUpload goes back to the entity statusUpload, the reverse of the mapping above.
     */
    fun mapLeaveDomainToLeaveEntity(input: LeavePlanDomain):LeavePlanEntity{
        return LeavePlanEntity(
            id = input.id,
            serverId = input.serverId,
            leaveId = input.leaveId,
            employeeId =  input.employeeId,
            leaveDate = input.leaveDate,
            sequence = input.sequence,
            name = input.name,
            category = input.category,
            remarks = input.remarks,
            status = input.status,
            startLeaveTime = input.startLeaveTime,
            endLeaveTime = input.endLeaveTime,
            checkInLat = input.checkInLat,
            checkInLon = input.checkInLon,
            isSynchronize = input.isSynchronize,
            errorMsg = input.errorMsg,
            statusUpload = input.statusUpload,
            type = input.type,
            isDeleted = input.isDeleted
        )
    }

    /**
     * The response id fills both id and serverId. leaveId, name and category come from the nested
     * leave object, employeeId and isSynchronize come from the caller, and isDeleted is always
     * false. errorMsg and the upload status are not passed, so they take the entity's defaults.
     */
    fun mapLeaveResponseToLeaveEntity(input: LeavePlanResponse, employeeId:Long,isSynchronize: Boolean):LeavePlanEntity{
        return LeavePlanEntity(
            id = input.id,
            serverId = input.id,
            leaveId = input.leave.id,
            employeeId =  employeeId,
            leaveDate = input.leaveDate,
            sequence = input.sequence,
            name = input.leave.name,
            category = input.leave.category,
            remarks = input.remarks,
            status = input.status,
            startLeaveTime = input.startLeaveTime,
            endLeaveTime = input.endLeaveTime,
            checkInLat = input.checkInLat,
            checkInLon = input.checkInLon,
            isSynchronize = isSynchronize,
            type = input.type,
            isDeleted = false
        )
    }

    /**
     * Wraps an entity for retry by converting it through mapLeaveEntityToLeaveDomain. itemStatus
     * is the statusUpload argument, not a value read from the entity. All four documentation
     * fields are null, so no photo or signature goes with the plan.
     */
    fun mapUploadEntityToUploadLeaveDomain(uuid:String?,leavePlan: LeavePlanEntity,statusUpload:String): RetryUploadLeaveDomain {
        return RetryUploadLeaveDomain(
            uuid = uuid,
            leavePlan = mapLeaveEntityToLeaveDomain(leavePlan),
            itemStatus = statusUpload,
            documentationPhoto = null,
            deleteDocumentationPhoto = null,
            documentationSignature = null,
            deleteDocumentationSignature = null
        )
    }

    /**
     * Sends serverId, not the local id, as the request id, and sends the plan's status as
     * leaveStatus. name, category, sequence, employeeId and the local sync fields are left out.
     */
    fun mapLeaveDomainToLeaveUpload(item : LeavePlanDomain):BodyLeaveUpload{
        return BodyLeaveUpload(
            id = item.serverId,
            type = item.type,
            leaveDate = item.leaveDate,
            remarks = item.remarks,
            leaveStatus = item.status,
            startLeaveTime = item.startLeaveTime,
            endLeaveTime = item.endLeaveTime,
            checkInLat = item.checkInLat,
            checkInLon = item.checkInLon,
            leaveId = item.leaveId
        )
    }


}
