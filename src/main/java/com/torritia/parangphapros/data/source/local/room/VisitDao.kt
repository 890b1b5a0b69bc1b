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

    @Query("SELECT * FROM table_visit WHERE employeeId=:employeeId AND visitDate=:date")
    fun getVisits(employeeId: Long, date: String): Flow<List<VisitAndCustomer>>

    @Query("SELECT * FROM table_visit WHERE visitDate =:date AND NOT uploadStatus=:status")
    fun getVisitIdsNotCurrentDataAndCurrentVisit(
        date: String,
        status: String = "CURRENT_VISITED"
    ): List<Long>

    @Update
    suspend fun updateVisit(visitEntity: VisitEntity)

    @Transaction
    suspend fun updateProductsUploaded(visitEntity: VisitEntity) {
        val localVisit = getVisitById(visitEntity.visitId)
        // The merge runs only when the visit exists locally; otherwise the incoming products are
        // written unchanged.
        localVisit?.let {
            visitEntity.products = getUpdatedProduct(visitEntity, localVisit)
        }
        updateVisitProducts(visitEntity.visitId, visitEntity.products)
    }

    @Query("UPDATE table_visit SET products=:products WHERE visitId=:visitId")
    fun updateVisitProducts(visitId: Long, products: List<ProductOfferedItem>)

    @Transaction
    suspend fun update(visitEntity: VisitEntity, isRevert: Boolean, isFromServer: Boolean) {
        val localVisit = getVisitById(visitEntity.visitId)
        // On revert the incoming products are written as-is; otherwise they are merged with the
        // stored ones by product id.
        if (localVisit != null && !isRevert) visitEntity.products =
            getUpdatedProduct(visitEntity, localVisit)
        // A visit still marked CURRENT_VISITED locally is not overwritten by server data, so
        // unsent local work survives a sync; reverts from other sources still apply.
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
        // Keys are product ids; a later put with the same id replaces the earlier item, so new
        // products win over local ones. HashMap gives no stable order, so the merged list order
        // may differ from either input.
        val map = HashMap<Any?, ProductOfferedItem>()
        localVisit.products.forEach { map[it.id] = it }
        newVisit.products.forEach { map[it.id] = it }
        val adapterProducts = ArrayList<ProductOfferedItem>(map.size)
        for (entry in map) adapterProducts.add(entry.value)
        return adapterProducts
    }

    @Delete
    fun delete(visit: VisitEntity)

    /**
     * Get all visits whose visit date is not the given date
     */
    @Query("SELECT * FROM table_visit WHERE visitDate IS NOT :date GROUP BY visitId ORDER BY id DESC")
    fun getCurrentVisitedByNotToday(date: String): List<VisitAndCustomer>

    /**
     * Listing both entities lets Room know which tables this query reads.
     */
    @RawQuery(observedEntities = [CustomerEntity::class, VisitEntity::class])
    fun getVisitListByDate(query: SupportSQLiteQuery): List<VisitAndCustomer>

    /**
     * IGNORE leaves an existing row untouched and inserts nothing on conflict.
     */
    @Insert(entity = VisitEntity::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertVisit(visits: VisitEntity)

    @Transaction
    suspend fun insert(visits: VisitEntity) {
        // A DELETED row for the same customer, date and employee is removed first so the insert,
        // which ignores conflicts, is not silently dropped in its favour.
        deleteDeletedVisitByCustomerUploadIdAndDate(
            visits.code,
            visits.visitDate,
            visits.employeeId
        )
        insertVisit(visits)
    }

    @Insert(entity = VisitEntity::class)
    fun insert(visits: List<VisitEntity>)

    /**
     * Only rows still marked CURRENT_VISITED are removed; rows with any other upload status stay.
     */
    @Query("DELETE FROM table_visit WHERE uploadStatus='CURRENT_VISITED'")
    fun deleteAllVisit()

    @Query("SELECT * FROM table_visit WHERE code=:customerCode AND visitDate =:date AND employeeId=:employeeId")
    fun getVisitByCustomerCode(customerCode: String, employeeId: Long, date: String): Flow<Long>

    @Query("SELECT * FROM table_visit WHERE visitId=:visitId")
    fun getVisitById(visitId: Long): VisitEntity?

    @Query("UPDATE table_visit SET visitResume =:visitResume WHERE visitId=:visitId")
    suspend fun updateVisitResume(visitResume: String, visitId: Long)

    @Query("UPDATE table_visit SET customerDiscussion=:customerDiscussion WHERE visitId=:visitId")
    suspend fun updateCustomerDiscussion(customerDiscussion: String, visitId: Long)

    /**
     * Counts distinct customers, so several checked-out planned visits to one customer count once
     * for the day.
     */
    @Query("SELECT COUNT (DISTINCT code) FROM table_visit WHERE employeeId=:employeeId AND visitDate =:date AND type='PLANNED_VISIT' AND checkOutDate IS NOT NULL")
    fun getCountVisitedCallPlan(
        date: String,
        employeeId: Long
    ): Int

    @Transaction
    @Query("SELECT * FROM table_visit WHERE visitDate=:date AND employeeId=:employeeId")
    fun getVisitAndCustomer(date: String, employeeId: Long): Flow<List<VisitAndCustomer>>


    @Transaction
    @Query("SELECT * FROM table_visit LEFT OUTER JOIN table_customer ON table_customer.code = table_visit.code WHERE visitDate !=:date GROUP BY table_visit.code ORDER BY table_visit.rowId DESC LIMIT 5")
    fun getRecentVisitAndCustomer(date: String, statusVisits: List<String>, employeeId: Long): Flow<List<VisitAndCustomer>>

    @Query("SELECT * FROM table_visit WHERE code=:code ORDER BY rowId DESC LIMIT 1")
    fun getLastVisitDateByCustomerCode(code: String): String?

    @Query("SELECT count (distinct code) FROM table_visit WHERE visitDate=:date AND employeeId=:employeeId AND type='PLANNED_VISIT' AND checkOutDate IS NULL")
    fun getCountCallPlan(date: String, employeeId: Long): Int

    @Query("DELETE FROM table_visit WHERE code=:customerCode AND visitDate=:visitDate AND employeeId=:employeeId AND uploadStatus='DELETED'")
    suspend fun deleteDeletedVisitByCustomerUploadIdAndDate(
        customerCode: String,
        visitDate: String,
        employeeId: Long
    )

    /**
     * Sets the message only on CURRENT_VISITED rows without one, so an earlier error message is
     * kept.
     */
    @Query("UPDATE table_visit SET errorMessage =:errorMsg WHERE uploadStatus = 'CURRENT_VISITED' AND (errorMessage IS NULL OR errorMessage = '') ")
    suspend fun updateFailedUpload(errorMsg: String)

    @Transaction
    @Query("SELECT * FROM table_visit WHERE visitId=:visitId AND visitDate=:date")
    fun getVisitAndCustomerById(visitId: Long, date: String): Flow<VisitAndCustomer>

    @Transaction
    @Query("SELECT * FROM table_visit WHERE visitId=:visitId")
    fun getVisitAndCustomerById(visitId: Long): Flow<VisitAndCustomer>

    /**
     * Counts distinct codes under a single code filter, so the result is only 0 or 1.
     */
    @Query("SELECT COUNT (DISTINCT code) FROM table_visit WHERE employeeId=:employeeId AND type='EXTRA_CALL' AND code=:customerCode AND checkOutDate IS NOT NULL AND checkInDate IS NOT NULL")
    fun countExtraCallVisitByCustomerCodeAndEmployeeId(
        customerCode: String,
        employeeId: Long
    ): Int

    /**
     * The current visit is excluded so it is not counted against its own check-in; the result is
     * only 0 or 1.
     */
    @Query("SELECT COUNT (DISTINCT code) FROM table_visit WHERE employeeId=:employeeId AND type='SCHEDULED_VISIT' AND code=:customerCode AND checkOutDate IS NULL AND visitId!=:visitId")
    fun countScheduledVisitByCustomerCodeAndEmployeeIdExcludeCurrVisit(
        customerCode: String,
        employeeId: Long,
        visitId: Long
    ): Int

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
            // Check-in is allowed while open scheduled visits plus this one outnumber completed
            // extra calls. Example: 1 open scheduled visit and 2 extra calls gives 1 + 1 > 2,
            // false; with 1 extra call it is true.
            isCanCheckIn = call + 1 > extraCall
            lastDate = getLastVisitDateByCustomerCode(customerId)
        }
        // With no visit for the id, the result is false with a null last date.
        return VisitCheckItem(isCanCheckIn, lastDate)
    }
}
