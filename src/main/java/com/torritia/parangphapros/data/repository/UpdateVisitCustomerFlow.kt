/*
 * Uploads a visit and/or a customer to the remote upload endpoint, then writes the result back
 * into local storage. It emits Loading first, then Success carrying the upload uuid, Error, or
 * CallPlanDeleted. Before the network call it marks the data as uploading and looks for a local
 * upload record for the same customer, employee and visit date that sits under a different uuid.
 * After the call, each response branch decides whether full local writes are allowed, then updates
 * sync flags on the customer, visit, products, histories and images. Because it emits into its
 * receiver, it must run inside a flow builder or another FlowCollector scope.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.utils.DeepCopyUtils
import com.torritia.parangphapros.data.utils.ProductUploadStatus
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import java.util.UUID

/**
 * Either visit or customer may be null, and every local write for a null object is skipped. A
 * non-null oldUuid reuses an earlier upload identity; otherwise a random one is generated.
 */
internal suspend fun FlowCollector<Resource<String>>.updateVisitCustomerFlow(
    oldUuid: String?,
    repo: UploadRepository,
    visit: Visit?,
    customer: Customer?,
    token: String
) {
    this.emit(Resource.Loading())

    // The same uuid is used for the uploading state, the conflict check, the remote call and the
    // Success payload, so a caller can pass it back later as oldUuid.
    val uuid = oldUuid ?: UUID.randomUUID().toString()
    // Runs before both the conflict lookup and the remote call.
    repo.updateDataStateToUploading(uuid, visit, customer)
    var canUpload = true

    // The conflict check needs both objects and reads only the first emission of the local query.
    // For example, if we upload with uuid "A" and a stored record exists under "B", canUpload
    // becomes false. The upload still happens, but the local writes gated by canUpdate are later
    // blocked.
    if (visit != null && customer != null) {
        val entity =
            repo.localUploadDataSource.getUploadByCustomerCode(
                customer.customerCode,
                customer.employeeId,
                visit.visitDate
            ).firstOrNull()

        if (entity != null && entity.uuid != uuid) {
            canUpload = false
        }
    }

    val mappedCallPlan = DataMapper.mapVisitDomainToCallplan(visit)
    val mappedCustomerUpload = DataMapper.mapCustomerDomainToCustomerUpload(customer)

    // first() suspends until the remote flow emits once. If the flow completes without emitting,
    // first() throws NoSuchElementException and no result is emitted.
    val res = repo.remoteUploadDataSource.upload(
        token,
        uuid,
        mappedCallPlan,
        mappedCustomerUpload
    ).first()

    when (res) {
        is ApiResponse.Success -> {
            // Local writes are limited when the stored visit has status "CURRENT_VISITED" or when
            // the earlier conflict check failed. A null visitId makes the lookup use 0L.
            var canUpdate = true
            val entity = repo.localVisitDataSource.getVisitById(visit?.visitId?: 0L).firstOrNull()
            if (
                (entity != null &&
                        entity.visitWithLocation.visit.status == "CURRENT_VISITED" ) ||
                !canUpload
            ) {
                canUpdate = false
            }

            customer?.let {
                // A deep copy is modified, so the caller's Customer object keeps its original
                // flags.
                val deepCopyCustomer = DeepCopyUtils.getDeepCopyCustomer(it)
                deepCopyCustomer.isSynchronize = true
                deepCopyCustomer.errorMsg = ""
                deepCopyCustomer.statusUpload = "uploaded"

                if (canUpdate) {
                    repo.localCustomerDataSource.update(
                        DataMapper.mapCustomerDomainToCustomerEntity(
                            deepCopyCustomer
                        )
                    )
                }
            }

            visit?.let {
                val deepCopyVisit = DeepCopyUtils.getDeepCopyVisit(it)
                // Only products that were UPLOADING become synchronized with a null uploadStatus.
                // All other products keep their current state.
                deepCopyVisit.products.forEach { product ->
                    if (product.uploadStatus == ProductUploadStatus.UPLOADING) {
                        product.isSynchronized = true
                        product.uploadStatus = null
                    }
                }
                deepCopyVisit.errorMsg = ""
                deepCopyVisit.statusUpload = "uploaded"

                // With canUpdate, the whole visit entity is written with isRevert = true.
                // Otherwise only updateProductsUploaded runs, so product sync results are still
                // saved without overwriting the visit.
                if (canUpdate) {
                    repo.localVisitDataSource.update(DataMapper.mapVisitDomainToVisitEntity(
                        deepCopyVisit,
                        true
                    ), isRevert = true)
                } else {
                    repo.localVisitDataSource.updateProductsUploaded(
                        DataMapper.mapVisitDomainToVisitEntity(
                            deepCopyVisit,
                            true
                        )
                    )
                }

                // Histories are mapped from the caller's visit, not the copy. They are saved as
                // synchronized whether or not canUpdate is true.
                val updatedHistories = DataMapper.mapHistoryDomainsToHistoryEntities(it.histories)
                updatedHistories.forEach {
                    it.isSynchronize = true
                }
                repo.localHistoryDataSource.update(updatedHistories)
            }

            if (canUpdate) {
                // Only images that have an imageCode and a null label are marked uploaded. The
                // imageCode is passed as the image path.
                customer?.images?.forEach { image ->
                    image.imageCode?.also { imgPath ->
                        if (image.label == null) {
                            repo.localImageDataSource.updateImage(
                                true,
                                image.uri,
                                imgPath,
                                "",
                                "uploaded"
                            )
                        }
                    }
                }
            }

            this.emit(Resource.Success(uuid))
        }

        is ApiResponse.Error -> {
            // Applies the same gate as the Success branch: a "CURRENT_VISITED" local visit or a
            // failed conflict check blocks the full writes.
            var canUpdate = true
            val entity = repo.localVisitDataSource.getVisitById(visit?.visitId?: 0L).firstOrNull()
            if (
                (entity != null && entity.visitWithLocation.visit.status == "CURRENT_VISITED")
                || !canUpload
            ) {
                canUpdate = false
            }

            customer?.let {
                val deepCopyCustomer = DeepCopyUtils.getDeepCopyCustomer(it)
                deepCopyCustomer.errorMsg = res.errorMessage
                deepCopyCustomer.statusUpload = "failed"

                // A customer that is already synchronized is not rewritten as failed, so an
                // earlier successful upload is kept.
                if (canUpdate && !deepCopyCustomer.isSynchronize) {
                    repo.localCustomerDataSource.update(
                        DataMapper.mapCustomerDomainToCustomerEntity(
                            deepCopyCustomer
                        )
                    )
                }
            }

            visit?.let {
                val deepCopyVisit = DeepCopyUtils.getDeepCopyVisit(it)
                // Products that were UPLOADING are marked FAILED and unsynchronized, so they can
                // be told apart from products that were never sent.
                deepCopyVisit.products.forEach { product ->
                    if (product.uploadStatus == ProductUploadStatus.UPLOADING) {
                        product.isSynchronized = false
                        product.uploadStatus = ProductUploadStatus.FAILED
                    }
                }
                deepCopyVisit.errorMsg = res.errorMessage
                deepCopyVisit.statusUpload = "failed"

                if (canUpdate) {
                    repo.localVisitDataSource.update(DataMapper.mapVisitDomainToVisitEntity(
                        deepCopyVisit,
                        false
                    ), isRevert = true)
                } else {
                    repo.localVisitDataSource.updateProductsUploaded(
                        DataMapper.mapVisitDomainToVisitEntity(
                            deepCopyVisit,
                            false
                        )
                    )
                }

                // The same histories go to update here with isSynchronize false. When canUpdate
                // holds, they go to updateVisitHistories again below.
                val updatedHistories = DataMapper.mapHistoryDomainsToHistoryEntities(it.histories)
                updatedHistories.forEach {
                    it.isSynchronize = false
                }
                repo.localHistoryDataSource.update(updatedHistories)
            }

            if (canUpdate) {
                customer?.images?.forEach {
                    it.imageCode?.also { path ->
                        if (!it.isSynchronized && it.label == null) {
                            repo.localImageDataSource.updateImage(
                                false,
                                it.uri,
                                path,
                                res.errorMessage,
                                "failed"
                            )
                        }
                    }
                }

                // An empty history list is skipped, so updateVisitHistories is never called with
                // nothing to write.
                visit?.histories?.takeIf { it.isNotEmpty() }?.let {
                    repo.localHistoryDataSource.updateVisitHistories(
                        DataMapper.mapHistoryDomainsToHistoryEntities(
                            it
                        )
                    )
                }
            }

            this.emit(Resource.Error(res.errorMessage))
        }

        is ApiResponse.CallplanDeleted -> {
            // Uses the same gate as the Success and Error branches before recording that the call
            // plan was deleted.
            var canUpdate = true
            val entity = repo.localVisitDataSource.getVisitById(visit?.visitId?: 0L).firstOrNull()
            if (
                (entity != null && entity.visitWithLocation.visit.status == "CURRENT_VISITED") ||
                !canUpload
            ) {
                canUpdate = false
            }

            customer?.let {
                val deepCopyCustomer = DeepCopyUtils.getDeepCopyCustomer(it)
                deepCopyCustomer.errorMsg = res.errorMessage
                deepCopyCustomer.statusUpload = "failed"

                if (canUpdate && !deepCopyCustomer.isSynchronize) {
                    repo.localCustomerDataSource.update(
                        DataMapper.mapCustomerDomainToCustomerEntity(
                            deepCopyCustomer
                        )
                    )
                }
            }

            visit?.let {
                // Unlike the other branches, this one changes the caller's Visit directly, without
                // a deep copy. The caller therefore sees FAILED products, the error message and
                // isDeleted afterwards.
                it.products.forEach { product ->
                    if (product.uploadStatus == ProductUploadStatus.UPLOADING) {
                        product.isSynchronized = false
                        product.uploadStatus = ProductUploadStatus.FAILED
                    }
                }
                it.errorMsg = res.errorMessage
                it.statusUpload = "failed"
                // isDeleted is set before mapping, so both the full update and the products-only
                // update carry the deleted flag.
                it.isDeleted = true

                if (canUpdate) {
                    repo.localVisitDataSource.update(DataMapper.mapVisitDomainToVisitEntity(
                        it,
                        false
                    ), isRevert = true)
                } else {
                    repo.localVisitDataSource.updateProductsUploaded(
                        DataMapper.mapVisitDomainToVisitEntity(
                            it,
                            false
                        )
                    )
                }

                val updatedHistories = DataMapper.mapHistoryDomainsToHistoryEntities(it.histories)
                updatedHistories.forEach {
                    it.isSynchronize = false
                }
                repo.localHistoryDataSource.update(updatedHistories)
            }

            if (canUpdate) {
                // Follows the same image and history failure handling as the Error branch, using
                // the deletion message as the error text.
                customer?.images?.forEach {
                    it.imageCode?.also { path ->
                        if (!it.isSynchronized && it.label == null) {
                            repo.localImageDataSource.updateImage(
                                false,
                                it.uri,
                                path,
                                res.errorMessage,
                                "failed"
                            )
                        }
                    }
                }

                visit?.histories?.takeIf { it.isNotEmpty() }?.let {
                    repo.localHistoryDataSource.updateVisitHistories(
                        DataMapper.mapHistoryDomainsToHistoryEntities(
                            it
                        )
                    )
                }
            }

            // Emits a separate result type so callers can handle a deleted call plan differently
            // from an ordinary failure. Any other ApiResponse type produces a generic Error.
            this.emit(Resource.CallPlanDeleted(res.errorMessage))
        }

        else -> this.emit(Resource.Error("Error"))
    }
}
