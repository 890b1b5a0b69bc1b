/*
 * Converts temporary visit records between the stored entity form and the domain form by turning
 * the visit and its pending upload payload into JSON text and parsing them back. The visit always
 * goes through gsonParser and the upload through uploadParser. Each direction must use the same
 * parser for the same field, so that text written by one method reads back correctly in the other.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.TempVisitEntity
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.TempVisitDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain

object TempVisitDataMapper {
    fun mapTempVisitEntityToTempVisitDomain(tempVisitEntity: TempVisitEntity): TempVisitDomain {
        return TempVisitDomain(
            visitId = tempVisitEntity.visitId,
            visit = GsonUtils.gsonParser.fromJson(tempVisitEntity.visit, Visit::class.java),
            visitUpload = GsonUtils.uploadParser.fromJson(tempVisitEntity.visitUpload, RetryUploadVisitCustomerDomain::class.java)
        )
    }

    /**
     * visitId passes through unchanged in both directions; only visit and visitUpload change
     * between object and JSON text.
     */
    fun mapTempVisitDomainToTempVisitEntity(tempVisitDomain: TempVisitDomain): TempVisitEntity {
        return TempVisitEntity(
            visitId = tempVisitDomain.visitId,
            visit = GsonUtils.gsonParser.toJson(tempVisitDomain.visit),
            visitUpload = GsonUtils.uploadParser.toJson(tempVisitDomain.visitUpload)
        )
    }
}
