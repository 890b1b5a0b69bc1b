package com.torritia.parangphapros.domain.usecase.visit

import android.location.Location
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.VisitCountDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.domain.repository.IVisitRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Visit use case. Apart from getCountCallPlan, every method forwards to the repository one-to-one.
 */
class VisitInteractor @Inject constructor(private val visitRepository: IVisitRepository) :
    VisitUseCase {
    /**
     * Defaults for isForceRefresh and isHistory come from the interface, because an override
     * cannot redeclare them.
     */
    override suspend fun getVisitList(
        token: String,
        employeeId: Long,
        visitDate: String,
        isForceRefresh: Boolean,
        isHistory: Boolean
    ): Flow<Resource<List<Visit>>> {
        return visitRepository.getVisitList(
            token,
            employeeId,
            visitDate,
            isForceRefresh,
            isHistory
        )
    }

    override suspend fun getVisitById(visitId: Long, visitDate: String): Flow<Resource<Visit>> {
        return visitRepository.getVisitById(visitId, visitDate)
    }

    override suspend fun getVisitById(visitId: Long): Flow<Visit?> {
        return visitRepository.getVisitById(visitId)
    }

    override suspend fun getVisitByIdWithDeletedImage(
        visitId: Long,
        visitDate: String,
    ): Flow<Resource<UploadDomain>> {
        return visitRepository.getVisitByIdWithDeletedImage(
            visitId,
            visitDate
        )
    }

    override suspend fun getRecentVisitList(
        visitDate: String,
        employeeId: Long
    ): Flow<Resource<List<Visit>>> {
        return visitRepository.getRecentVisitList(visitDate, employeeId)
    }

    override suspend fun updateVisit(visit: Visit) {
        visitRepository.update(visit)
    }

    /**
     * The visit and its retry-upload record are passed together, so the repository can restore
     * both in one call.
     */
    override suspend fun revertVisit(visit: Visit, upload: RetryUploadVisitCustomerDomain?) {
        visitRepository.revert(visit, upload)
    }

    /**
     * The result arrives as a Flow, so callers must collect it to read the value.
     */
    override suspend fun addVisit(visit: Visit): Flow<Long> {
        return visitRepository.insert(visit)
    }

    override suspend fun getVisits(employeeId: Long): Flow<List<Visit>> {
        return visitRepository.getVisits(employeeId)
    }

    override suspend fun updateVisitProducts(visitId: Long, products: List<ProductDomain>) {
        visitRepository.updateVisitProducts(visitId, products)
    }

    override suspend fun getVisitIdsNotCurrentDateAndCurrentVisit(date: String): List<Long> {
        return visitRepository.getVisitIdsNotCurrentDateAndCurrentVisit(date)
    }

    override suspend fun updateVisitResume(visitResume: String, visitId: Long) {
        visitRepository.updateVisitResume(visitResume, visitId)
    }

    override suspend fun updateCustomerDiscussion(customerDiscussion: String, visitId: Long) {
        visitRepository.updateCustomerDiscussion(customerDiscussion, visitId)
    }

    /**
     * Paging, search, location, filter and sort are all applied by the repository. Any offset or
     * limit rules belong there.
     */
    override suspend fun getVisitListByDate(
        employeeId: Long,
        date: String,
        limit: Int,
        offset: Int,
        search: String,
        location: Location,
        filter: String,
        sort: String
    ): List<Visit> {
        return visitRepository.getVisitListByDate(
            employeeId,
            date,
            limit,
            offset,
            search,
            location,
            filter,
            sort
        )
    }

    /**
     * Two separate queries run one after the other with no transaction around them. A write in
     * between can leave the visited count out of step with the total.
     */
    override suspend fun getCountCallPlan(date: String, employeeId: Long): VisitCountDomain {
        val countVisitedCallPlan = visitRepository.getCountVisitedCallPlan(date, employeeId)
        val countCallPlan = visitRepository.getCountCallPlan(date, employeeId)
        // The visited count comes first and the total second. Keep this order, since it must match
        // the VisitCountDomain constructor.
        return VisitCountDomain(countVisitedCallPlan, countCallPlan)
    }

    override suspend fun getCurrentVisitedNotToday(date: String): List<Visit> {
        return visitRepository.getCurrentVisitedNotToday(date)
    }
}
