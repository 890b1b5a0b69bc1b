/*
 * Rebuilds domain objects through their constructors so that screens can hold copies separate from
 * the originals. A visit copy takes each field value from the source, except the customer, which
 * is rebuilt through getDeepCopyCustomer; both visit and customer-pair helpers route through that
 * method. The list helpers map each element through the matching single-item logic, and they keep
 * order and length, with an empty list giving an empty list. Retry-upload items are copied by
 * their own deepCopy method.
 */
package com.torritia.parangphapros.data.utils

import com.torritia.parangphapros.domain.model.AbsentReasonDomain
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.ui.visit.callplan.existingCustomer.VisitExistingCustomer

object DeepCopyUtils {

    /**
     * Goes through the list in order and copies each visit in the same way as getDeepCopyVisit,
     * then also sets visitCheckModel.
     */
    fun getDeepCopyVisitList(visits: List<Visit>) : List<Visit> =
        mutableListOf<Visit>().apply {
            for (item in visits) {
                val visit = Visit(
                    item.histories,
                    item.visitId,
                    item.employeeId,
                    item.sequence,
                    item.visitDate,
                    getDeepCopyCustomer(item.customer),
                    item.status,
                    item.startVisitTime,
                    item.endVisitTime,
                    item.visitType,
                    item.isSynchronize,
                    item.errorMsg,
                    item.statusUpload,
                    item.okCheckInRadius,
                    item.location,
                    item.products,
                    item.visitResume,
                    item.customerDiscussion,
                    item.isDeleted,
                    item.surveyResponses
                )
                // visitCheckModel is not a constructor argument, so it has to be set after
                // construction or the copy keeps the constructor's value.
                visit.visitCheckModel = item.visitCheckModel

                add(visit)
            }
        }

    /**
     * The arguments are passed by position, so their order must follow the Visit constructor's
     * parameter order.
     */
    fun getDeepCopyVisit(item: Visit) : Visit =
        Visit(
            item.histories,
            item.visitId,
            item.employeeId,
            item.sequence,
            item.visitDate,
            getDeepCopyCustomer(item.customer),
            item.status,
            item.startVisitTime,
            item.endVisitTime,
            item.visitType,
            item.isSynchronize,
            item.errorMsg,
            item.statusUpload,
            item.okCheckInRadius,
            item.location,
            item.products,
            item.visitResume,
            item.customerDiscussion,
            item.isDeleted,
            item.surveyResponses
        )

    /**
     * The first fifteen arguments go by position and the rest by name, so any constructor
     * parameters between them keep their default values.
     */
    fun getDeepCopyCustomer(customer: Customer) : Customer =
        Customer(
            customer.customerId,
            customer.employeeId,
            customer.customerCode,
            customer.name,
            customer.distance,
            customer.images,
            customer.phone,
            customer.channelId,
            customer.categoryId,
            customer.email,
            customer.lastVisitTime,
            customer.isSynchronize,
            customer.errorMsg,
            customer.statusUpload,
            customer.active,
            orderLimit = customer.orderLimit,
            isNoo = customer.isNoo,
            pic = customer.pic,
            locations = customer.locations,
            isDoctor = customer.isDoctor,
            mandatory = customer.mandatory
        )

    /**
     * Builds one new ImageDomain for each input, using the same nine field values.
     */
    fun deepCopyImagesUploadDomains(images: List<ImageDomain>): List<ImageDomain> {
        return images.map { imgDomain ->
            ImageDomain(
                imgDomain.imageId,
                imgDomain.customerCode,
                imgDomain.imageCode,
                imgDomain.sequence,
                imgDomain.uri,
                imgDomain.statusUpload,
                imgDomain.errorMessage,
                imgDomain.isSynchronized,
                imgDomain.label
            )
        }
    }

    fun deepCopyRetryUploadDomains(retryUploadItems: List<RetryUploadDomain>): List<RetryUploadDomain> {
        return retryUploadItems.map { retryUploadItem ->
            retryUploadItem.deepCopy()
        }
    }

    /**
     * Named arguments keep this copy right even if the constructor's parameter order changes.
     */
    fun deepCopyReasonDomains(reasons: List<AbsentReasonDomain>) : List<AbsentReasonDomain> =
        reasons.map {
            AbsentReasonDomain(
                id = it.id,
                name = it.name,
                description = it.description,
                isSelected = it.isSelected,
                active = it.active
            )
        }

    /**
     * The visit is nullable and is only copied when present; the customer is always rebuilt.
     */
    fun deepCopyVisitExistingCustomer(items: List<VisitExistingCustomer>): List<VisitExistingCustomer> =
        items.map {
            VisitExistingCustomer(
                visit = it.visit?.let {
                    getDeepCopyVisit(it)
                },
                customer = getDeepCopyCustomer(it.customer)
            )
        }
}
