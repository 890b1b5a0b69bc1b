/*
 * Declares the visit contract. It covers inserting and updating visits, reading lists by employee
 * and date, and reading single visits by id. It also counts call plans and updates products,
 * discussion or resume text on a visit. It reverts a visit against an optional retry upload record
 * and returns paged, searched, sorted lists.
 */
package com.torritia.parangphapros.domain.repository

import android.location.Location
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import kotlinx.coroutines.flow.Flow

interface IVisitRepository {
    /**
     * insert suspends yet returns a Flow emitting a Long.
     */
    suspend fun insert(visit: Visit): Flow<Long>
    suspend fun update(visit: Visit)
    fun getVisitList(
        token: String,
        employeeId: Long,
        visitDate: String,
        isForceRefresh: Boolean = false,
        isHistory: Boolean = false,
    ): Flow<Resource<List<Visit>>>

    fun getRecentVisitList(
        visitDate: String,
        employeeId: Long,
    ): Flow<Resource<List<Visit>>>

    suspend fun getVisits(employeeId: Long): Flow<List<Visit>>
    /**
     * Two getVisitById overloads exist. With a date, it yields a Flow of Resource; without one, a
     * Flow of a nullable Visit.
     */
    suspend fun getVisitById(visitId: Long, visitDate: String): Flow<Resource<Visit>>
    suspend fun getVisitById(visitId: Long): Flow<Visit?>

    suspend fun getVisitByIdWithDeletedImage(
        visitId: Long,
        visitDate: String,
    ): Flow<Resource<UploadDomain>>

    /**
     * Both call plan counts suspend and return a plain Int for one date and employee.
     */
    suspend fun getCountCallPlan(
        date: String,
        employeeId: Long,
    ): Int

    suspend fun getCountVisitedCallPlan(
        date: String,
        employeeId: Long,
    ): Int

    suspend fun updateVisitProducts(
        visitId: Long,
        products: List<ProductDomain>,
    )

    suspend fun updateCustomerDiscussion(
        customerDiscussion: String,
        visitId: Long,
    )

    suspend fun updateVisitResume(
        visitResume: String,
        visitId: Long,
    )

    /**
     * upload may be null, so a visit can be reverted without a retry upload record.
     */
    suspend fun revert(
        visit: Visit,
        upload: RetryUploadVisitCustomerDomain?,
    )

    suspend fun getVisitIdsNotCurrentDateAndCurrentVisit(date: String): List<Long>
    /**
     * limit and offset page the results, location may be null, and search, filter and sort are
     * Strings.
     */
    suspend fun getVisitListByDate(
        employeeId: Long,
        date: String,
        limit: Int,
        offset: Int,
        search: String,
        location: Location?,
        filter: String,
        sort: String,
    ): List<Visit>

    suspend fun getCurrentVisitedNotToday(date: String): List<Visit>
}
