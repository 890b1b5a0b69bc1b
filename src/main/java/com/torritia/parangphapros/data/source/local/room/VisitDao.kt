/*
 * Room data access for visits and their customers. It reads visits by employee and date, as Flows
 * or plain lists, along with counts used for scheduling. Its transactional default methods first
 * load the stored row with getVisitById, then merge product lists through getUpdatedProduct, then
 * write. isCanCheckIn combines two per-customer counts and the last visited date into a
 * VisitCheckItem. Visit status and type are stored as text values such as CURRENT_VISITED,
 * VISITED, SCHEDULED and EXTRA_CALL.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity
import com.torritia.parangphapros.data.source.local.entitiy.VisitEntity
import com.torritia.parangphapros.data.source.local.model.ProductOfferedItem
import com.torritia.parangphapros.data.source.local.model.VisitCheckItem
import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import kotlinx.coroutines.flow.Flow

@Dao
interface VisitDao {

    /**
     * Room re-emits the Flow whenever the queried tables change, so observers see fresh joined
     * rows without asking again.
     */
    @Query("SELECT * FROM visit JOIN customer ON visit.code = customer.code WHERE visit.employeeId = :employeeId AND visit.visitDate = :date")
    fun getVisits(employeeId: Long, date: String): Flow<List<VisitAndCustomer>>

    /**
     * Returns the ids of visits still in the given status whose date differs from the given one;
     * status defaults to CURRENT_VISITED.
     */
    @Query("SELECT visitId FROM visit WHERE visitDate != :date AND status = :status")
    fun getVisitIdsNotCurrentDataAndCurrentVisit(
        date: String,
        status: String = "CURRENT_VISITED"
    ): List<Long>

    @Update
    suspend fun updateVisit(visitEntity: VisitEntity)

    @Transaction
    suspend fun updateProductsUploaded(visitEntity: VisitEntity) {
        val localVisit = getVisitById(visitEntity.visitId)
        localVisit?.let {
            visitEntity.products = getUpdatedProduct(visitEntity, localVisit)
        }
        updateVisitProducts(visitEntity.visitId, visitEntity.products)
    }

    @Query("UPDATE visit set products = :products WHERE visitId = :visitId")
    fun updateVisitProducts(visitId: Long, products: List<ProductOfferedItem>)

    @Transaction
    suspend fun update(visitEntity: VisitEntity, isRevert: Boolean, isFromServer: Boolean) {
        val localVisit = getVisitById(visitEntity.visitId)
        if (localVisit != null && !isRevert) visitEntity.products =
            getUpdatedProduct(visitEntity, localVisit)
        // Server data never overwrites a stored visit that is currently checked in.
        if (localVisit != null && localVisit.status == "CURRENT_VISITED" && isFromServer) return
        updateVisit(visitEntity)
    }

    /**
     * Merges the products of both visits by product id;
     * products of the new visit replace local ones with the same id.
     */
    private fun getUpdatedProduct(
        newVisit: VisitEntity,
        localVisit: VisitEntity
    ): List<ProductOfferedItem> {
        // Keys are ids, and later puts win, so incoming items replace stored ones. For example,
        // local ids [1,2] and new ids [2,3] give 1 from local, 2 and 3 from new. Null ids collapse
        // into one entry.
        val map = HashMap<Any?, ProductOfferedItem>()
        localVisit.products.forEach { map[it.id] = it }
        newVisit.products.forEach { map[it.id] = it }
        val adapterProducts = ArrayList<ProductOfferedItem>(map.size)
        // HashMap iteration order does not follow either input list, so the result order is
        // unspecified.
        for (entry in map) adapterProducts.add(entry.value)
        return adapterProducts
    }

    @Delete
    fun delete(visit: VisitEntity)

    /**
     * A visit still checked in (CURRENT_VISITED) on a day other than the given date, if any.
     */
    @Query("SELECT * FROM visit WHERE status = \"CURRENT_VISITED\" AND visitDate != :date LIMIT 1")
    fun getCurrentVisitedByNotToday(date: String): List<VisitAndCustomer>

    /**
     * The caller builds the SQL, and its columns must map onto VisitAndCustomer.
     */
    @RawQuery(observedEntities = [CustomerEntity::class, VisitEntity::class])
    fun getVisitListByDate(query: SupportSQLiteQuery): List<VisitAndCustomer>

    /**
     * With IGNORE, an insert that conflicts on a key is silently skipped and the existing row is
     * kept.
     */
    @Insert(entity = VisitEntity::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertVisit(visits: VisitEntity)

    @Transaction
    suspend fun insert(visits: VisitEntity) {
        // Removes soft-deleted rows for the same customer, date and employee first, so the new
        // visit takes their place in the same transaction.
        deleteDeletedVisitByCustomerUploadIdAndDate(
            visits.code,
            visits.visitDate,
            visits.employeeId
        )
        insertVisit(visits)
    }

    /**
     * This uses Room's default ABORT strategy, so a conflicting row throws and nothing from the
     * call is inserted.
     */
    @Insert(entity = VisitEntity::class)
    fun insert(visits: List<VisitEntity>)

    @Query("DELETE FROM visit")
    fun deleteAllVisit()

    @Query("SELECT visit.visitId FROM visit WHERE visit.code = :customerCode AND visit.employeeId = :employeeId AND visit.visitDate = :date")
    fun getVisitByCustomerCode(customerCode: String, employeeId: Long, date: String): Flow<Long>

    @Query("SELECT * FROM visit WHERE visitId = :visitId")
    fun getVisitById(visitId: Long): VisitEntity?

    @Query("UPDATE visit SET visitResume = :visitResume WHERE visitId = :visitId")
    suspend fun updateVisitResume(visitResume: String, visitId: Long)

    @Query("UPDATE visit SET customerDiscussion = :customerDiscussion WHERE visitId = :visitId")
    suspend fun updateCustomerDiscussion(customerDiscussion: String, visitId: Long)

    /**
     * Visits of the day already done (VISITED).
     */
    @Query("SELECT COUNT(*) FROM visit WHERE visitDate = :date AND employeeId = :employeeId AND status = \"VISITED\"")
    fun getCountVisitedCallPlan(
        date: String,
        employeeId: Long
    ): Int

    /**
     * Soft-deleted visits (isDeleted) are filtered out of this list.
     */
    @Transaction
    @Query("SELECT * FROM visit WHERE visitDate = :date AND employeeId = :employeeId AND NOT visit.isDeleted")
    fun getVisitAndCustomer(date: String, employeeId: Long): Flow<List<VisitAndCustomer>>


    /**
     * Yields at most three visits matching any of the given statuses, newest endVisitTime first.
     */
    @Transaction
    @Query("SELECT * FROM customer JOIN visit ON customer.code = visit.code WHERE visitDate = :date AND visit.employeeId = :employeeId AND status IN (:statusVisits) ORDER BY endVisitTime DESC LIMIT 3")
    fun getRecentVisitAndCustomer(date: String, statusVisits: List<String>, employeeId: Long): Flow<List<VisitAndCustomer>>

    /**
     * Looks across every employee's visits for the customer. Returns null when the customer has no
     * VISITED visit.
     */
    @Query("SELECT visit.visitDate FROM visit WHERE visit.code = :code AND visit.status = \"VISITED\" ORDER BY visit.visitDate DESC LIMIT 1")
    fun getLastVisitDateByCustomerCode(code: String): String?

    @Query("SELECT COUNT(*) FROM visit WHERE visitDate = :date AND employeeId = :employeeId")
    fun getCountCallPlan(date: String, employeeId: Long): Int

    /**
     * Only rows flagged isDeleted are removed; live visits with the same keys stay.
     */
    @Query("DELETE from visit WHERE code = :customerCode AND visitDate = :visitDate AND employeeId = :employeeId AND isDeleted")
    suspend fun deleteDeletedVisitByCustomerUploadIdAndDate(
        customerCode: String,
        visitDate: String,
        employeeId: Long
    )

    /**
     * Sets the message on every visit.
     */
    @Query("UPDATE visit SET errorMsg = :errorMsg")
    suspend fun updateFailedUpload(errorMsg: String)

    /**
     * Same as the single-argument overload, but the visit must also fall on the given date.
     */
    @Transaction
    @Query("SELECT * FROM customer JOIN visit ON customer.code == visit.code WHERE visit.visitId = :visitId AND visit.visitDate = :date")
    fun getVisitAndCustomerById(visitId: Long, date: String): Flow<VisitAndCustomer>

    @Transaction
    @Query("SELECT * FROM customer JOIN visit ON customer.code == visit.code WHERE visit.visitId = :visitId")
    fun getVisitAndCustomerById(visitId: Long): Flow<VisitAndCustomer>

    /**
     * Extra-call visits to the customer already done (VISITED).
     */
    @Query(
        """
        SELECT COUNT(*) FROM visit WHERE code = :customerCode AND employeeId = :employeeId
        AND visitType = "EXTRA_CALL" AND status = "VISITED"
    """
    )
    fun countExtraCallVisitByCustomerCodeAndEmployeeId(
        customerCode: String,
        employeeId: Long
    ): Int

    /**
     * Scheduled visits to the customer not yet done; the current visit is excluded so it is not
     * counted against its own check-in.
     */
    @Query(
        """
        SELECT COUNT(*) FROM visit WHERE code = :customerCode AND employeeId = :employeeId
        AND visitType = "SCHEDULED" AND status != "VISITED" AND visitId != :visitId
    """
    )
    fun countScheduledVisitByCustomerCodeAndEmployeeIdExcludeCurrVisit(
        customerCode: String,
        employeeId: Long,
        visitId: Long
    ): Int

    /**
     * A missing visit yields false with a null date. The +1 counts the current visit itself, which
     * the scheduled count leaves out. For example, 2 done extra calls and 1 other pending
     * scheduled visit give 2 > 2, which is false; with 2 pending, 3 > 2 is true.
     */
    fun isCanCheckIn(visitId: Long): VisitCheckItem {
        val visit = getVisitById(visitId)
        var isCanCheckIn = false
        var lastDate: String? = null
        visit?.let {
            val customerId = visit.code
            val employeeId = visit.employeeId
            val extraCall =
                countExtraCallVisitByCustomerCodeAndEmployeeId(customerId, employeeId = employeeId)
            val call = countScheduledVisitByCustomerCodeAndEmployeeIdExcludeCurrVisit(
                customerId,
                employeeId = employeeId,
                visitId = visitId
            )
            isCanCheckIn = call + 1 > extraCall
            lastDate = getLastVisitDateByCustomerCode(customerId)
        }
        return VisitCheckItem(isCanCheckIn, lastDate)
    }
}
