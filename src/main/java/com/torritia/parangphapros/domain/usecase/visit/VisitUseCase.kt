package com.torritia.parangphapros.domain.usecase.visit

import android.location.Location
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.VisitCountDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import kotlinx.coroutines.flow.Flow

/**
 * Contract for visit listing, editing and counting. Methods that return a Flow keep emitting as
 * data changes, while those returning a List give a single snapshot.
 */
interface VisitUseCase {
    /**
     * Both flags default to false, so a plain call neither forces a refresh nor asks for history.
     */
    suspend fun getVisitList(
        token: String,
        employeeId: Long,
        visitDate: String,
        isForceRefresh: Boolean = false,
        isHistory: Boolean = false
    ): Flow<Resource<List<Visit>>>

    /**
     * With a date, the result is wrapped in Resource. Without one, this returns a bare Flow of
     * Visit with no loading or error state.
     */
    suspend fun getVisitById(visitId: Long, visitDate: String): Flow<Resource<Visit>>
    suspend fun getVisitById(visitId: Long): Flow<Visit?>
    suspend fun getVisitByIdWithDeletedImage(
        visitId: Long,
        visitDate: String,
    ): Flow<Resource<UploadDomain>>

    suspend fun getRecentVisitList(
        visitDate: String,
        employeeId: Long
    ): Flow<Resource<List<Visit>>>

    suspend fun updateVisit(visit: Visit)
    suspend fun revertVisit(visit: Visit, upload: RetryUploadVisitCustomerDomain?)
    suspend fun addVisit(visit: Visit): Flow<Long>
    suspend fun getVisits(employeeId: Long): Flow<List<Visit>>
    suspend fun updateVisitProducts(visitId: Long, products: List<ProductDomain>)
    /**
     * The name says this returns visit ids outside the given date, plus the current visit; the
     * filter itself lives in the repository.
     */
    suspend fun getVisitIdsNotCurrentDateAndCurrentVisit(date: String): List<Long>
    suspend fun updateVisitResume(visitResume: String, visitId: Long)
    suspend fun updateCustomerDiscussion(customerDiscussion: String, visitId: Long)
    suspend fun getVisitListByDate(
        employeeId: Long,
        date: String,
        limit: Int,
        offset: Int,
        search: String,
        location: Location,
        filter: String,
        sort: String
    ): List<Visit>

    /**
     * Returns visited and total call-plan counts for one employee on one date.
     */
    suspend fun getCountCallPlan(date: String, employeeId: Long): VisitCountDomain
    suspend fun getCurrentVisitedNotToday(date: String): List<Visit>
}
