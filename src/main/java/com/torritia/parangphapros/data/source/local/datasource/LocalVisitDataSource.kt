/*
 * Gives visit screens one injected entry point to VisitDao. Most methods forward arguments
 * unchanged. getRecentVisit fixes the statuses it passes. getVisitListByDate builds raw SQL at
 * runtime from fixed date, employee and not-deleted conditions, an optional filter chosen by
 * label, a name-or-code search, an optional ordering and LIMIT/OFFSET, binding each value as a ?
 * argument in the order its placeholder appears.
 */
package com.torritia.parangphapros.data.source.local.datasource

import android.location.Location
import androidx.sqlite.db.SimpleSQLiteQuery
import com.torritia.parangphapros.data.source.local.entitiy.VisitEntity
import com.torritia.parangphapros.data.source.local.model.ProductOfferedItem
import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import com.torritia.parangphapros.data.source.local.room.VisitDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalVisitDataSource @Inject constructor(private val visitDao: VisitDao) {

    fun getVisit(date: String, employeeId: Long): Flow<List<VisitAndCustomer>> =
        visitDao.getVisitAndCustomer(date, employeeId)

    fun getVisitById(visitId: Long, date: String): Flow<VisitAndCustomer> =
        visitDao.getVisitAndCustomerById(visitId, date)

    fun getVisitById(visitId: Long): Flow<VisitAndCustomer> =
        visitDao.getVisitAndCustomerById(visitId)

    /**
     * Passes the fixed statuses VISITED and FAILED as the second argument, between date and
     * employee id; the DAO query decides how they are matched.
     */
    fun getRecentVisit(date: String, employeeId: Long): Flow<List<VisitAndCustomer>> =
        visitDao.getRecentVisitAndCustomer(
            date,
            arrayListOf("VISITED", "FAILED"),
            employeeId
        )

    suspend fun insertVisit(visit: VisitEntity) = visitDao.insert(visit)

    /**
     * Both flags default to false and go unchanged to VisitDao.update, which decides what they
     * affect.
     */
    suspend fun update(visitEntity: VisitEntity, isRevert: Boolean = false, isFromServer: Boolean = false) = visitDao.update(visitEntity, isRevert, isFromServer)

    suspend fun updateProductsUploaded(visitEntity: VisitEntity) = visitDao.updateProductsUploaded(visitEntity)

    //UPDATE VISIT PRODUCT
    fun updateVisitProducts(visitId: Long, products: List<ProductOfferedItem>) =
        visitDao.updateVisitProducts(visitId, products)

    //GET VISIT ID OF CUSTOMER ON DATE
    fun getVisitByCustomerCode(customerCode: String, employeeId: Long, date: String): Flow<Long?> =
        visitDao.getVisitByCustomerCode(customerCode, employeeId, date)

    fun getVisits(employeeId: Long, date: String) = visitDao.getVisits(employeeId, date)

    suspend fun updateFailedUpload(errorMsg: String) = visitDao.updateFailedUpload(errorMsg)

    fun deleteAllVisit() = visitDao.deleteAllVisit()

    fun getVisitIdsNotCurrentDateAndCurrentVisit(date: String) =
        visitDao.getVisitIdsNotCurrentDataAndCurrentVisit(date)

    suspend fun updateVisitResume(visitResume: String, visitId: Long) = visitDao.updateVisitResume(visitResume, visitId)

    suspend fun updateCustomerDiscussion(customerDiscussion: String, visitId: Long) = visitDao.updateCustomerDiscussion(customerDiscussion, visitId)

    fun isCanCheckIn(visitId: Long) = visitDao.isCanCheckIn(visitId)

    // Builds the call plan query from filter, search and sort; a non-positive limit loads every call plan row
    fun getVisitListByDate(
        employeeId: Long,
        date: String,
        limit: Int,
        offset: Int,
        search: String,
        location: Location?,
        filter: String,
        sort: String,
    ): List<VisitAndCustomer> {
        // Date and employee id fill the first two placeholders, so args must start with them in
        // this order.
        val sql = StringBuilder("SELECT * FROM visit LEFT JOIN customer ON customer.code = visit.code WHERE visit.visitDate = ? AND visit.employeeId = ? AND NOT visit.isDeleted")
        val args = mutableListOf<Any>(date, employeeId)

        // Labels are matched exactly; any other label adds no condition.
        when (filter) {
            "Sudah Dikunjungi" -> {
                sql.append(" AND visit.status = \"VISITED\"")
            }

            "Wajib Dikunjungi" -> {
                sql.append(" AND customer.mandatory = 1")
            }

            "Belum Dikunjungi" -> {
                sql.append(" AND visit.status = \"UNVISITED\"")
            }

            "Sedang Dikunjungi" -> {
                sql.append(" AND visit.status = \"CURRENT_VISITED\"")
            }

            else -> {}
        }

        // The % wildcards are joined inside SQL so the bound text matches anywhere in name or
        // code, and binding keeps quotes in the search from breaking the query.
        sql.append(" AND (customer.name LIKE '%' || ? || '%' OR customer.code LIKE '%' || ? || '%')")
        args.addAll(listOf(search, search))

        // Unknown sort labels add no ORDER BY. Sequence sorts put rows with a null sequence last,
        // because IS NULL gives 0 before 1.
        when (sort) {
            "Urutan Terawal" -> {
                sql.append(" ORDER BY visit.sequence IS NULL, visit.sequence ASC")
            }

            "Urutan Terakhir" -> {
                sql.append(" ORDER BY visit.sequence IS NULL, visit.sequence DESC")
            }

            "Jarak Terjauh" -> {
                // Customers without latitude go last. Distance is the sum of absolute degree
                // differences: a customer at (1.0, 2.0) and a device at (0.5, 1.0) score 0.5 + 1.0
                // = 1.5. With a null location only the null ordering applies.
                sql.append(" ORDER BY customer.latitude IS NULL")
                location?.let {
                    sql.append(", ABS(customer.latitude - ?) + ABS(customer.longitude - ?) DESC")
                    // These follow the two search values in args, matching where their
                    // placeholders come in the SQL.
                    args.addAll(listOf(it.latitude, it.longitude))
                }
            }

            "Jarak Terdekat" -> {
                sql.append(" ORDER BY customer.latitude IS NULL")
                location?.let {
                    sql.append(", ABS(customer.latitude - ?) + ABS(customer.longitude - ?) ASC")
                    args.addAll(listOf(it.latitude, it.longitude))
                }
            }

            else -> {}
        }

        // Example: a limit of 0 with 12 call plans for that date and employee binds LIMIT 12.
        val limitValue = if (limit > 0) limit else visitDao.getCountCallPlan(date, employeeId)
        sql.append(" LIMIT ? OFFSET ?")
        // LIMIT and OFFSET are bound last because their placeholders end the SQL.
        args.addAll(listOf(limitValue, offset))

        return visitDao.getVisitListByDate(SimpleSQLiteQuery(sql.toString(), args.toTypedArray()))
    }

    fun getCountVisitedCallPlan(date: String, employeeId: Long): Int =
        visitDao.getCountVisitedCallPlan(date, employeeId)

    fun getCountCallPlan(date: String, employeeId: Long) =
        visitDao.getCountCallPlan(date, employeeId)

    fun getCurrentVisitedNotToday(date: String) = visitDao.getCurrentVisitedByNotToday(date)
}
