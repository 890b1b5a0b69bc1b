/*
 * Room data access for customers and their location links, read back as CustomerWithLocations
 * relations. Customer rows are written with replace-on-conflict inserts, updates and deletes,
 * while insertRelation swaps a customer's location links in one transaction. Reads come either as
 * Flows that re-emit when the tables change or as blocking lists. getCanCreateExtraCallCustomer
 * chains three blocking queries, so it must run off the main thread unless the database allows
 * main-thread queries.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity
import com.torritia.parangphapros.data.source.local.entitiy.CustomerLocationCrossRef
import com.torritia.parangphapros.data.source.local.relation.CustomerWithLocations
import com.torritia.parangphapros.data.utils.DateUtils
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDao {

    @Transaction
    @Query("SELECT * FROM customer")
    fun getCustomers(): Flow<List<CustomerWithLocations>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(customer: CustomerEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(customers: List<CustomerEntity>)

    /**
     * Writes the same message onto every row whose isSynchronize is 0; synchronized rows are left
     * as they are.
     */
    @Query("UPDATE customer SET errorMsg = :errorMsg WHERE isSynchronize = 0")
    suspend fun updateFailedUpload(errorMsg: String)

    @Update
    suspend fun update(customer: CustomerEntity)

    @Delete
    suspend fun delete(customer: CustomerEntity)

    @Query("DELETE FROM customer")
    suspend fun deleteAllCustomer()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToDB(customerLocations: List<CustomerLocationCrossRef>)

    // Clears the existing location links of every affected customer before inserting the new ones.
    @Transaction
    suspend fun insertRelation(customerLocations: List<CustomerLocationCrossRef>) {
        // Distinct codes mean each customer is cleared once. For example, links (C1,L1), (C1,L2)
        // and (C2,L3) delete all old links of C1 and C2 and then insert all three, so links
        // missing from the list are dropped.
        customerLocations.map { it.customerCode }.toSet().toList().forEach {
            deleteCustomerRelation(it)
        }
        insertToDB(customerLocations)
    }

    @Transaction
    @Query("SELECT * FROM customer WHERE employeeId = :employeeId")
    fun getCustomersByEmployeeId(employeeId: Long): Flow<List<CustomerWithLocations>>

    @Transaction
    @Query("SELECT * FROM customer WHERE code IN (:codes)")
    fun getCustomersByCustomerCodes(codes: List<String>): List<CustomerWithLocations>

    /**
     * The customer with this code and its locations; emits null while none is stored.
     */
    @Transaction
    @Query("SELECT * FROM customer WHERE code = :code")
    fun getCustomerByCustomerCode(code: String): Flow<CustomerWithLocations>

    @Transaction
    @Query("SELECT * FROM customer WHERE code = :code")
    fun getCustomerByCustomerCodeNonFlow(code: String): CustomerWithLocations

    @Query("DELETE FROM CustomerLocationCrossRef WHERE customerCode = :customerCode")
    suspend fun deleteCustomerRelation(customerCode: String)

    @Delete
    suspend fun deleteRelation(customerLocation: CustomerLocationCrossRef)

    @Delete
    suspend fun deleteRelation(customerLocations: List<CustomerLocationCrossRef>)

    // Customers not already visited today that are still eligible for an extra call this week.
    fun getCanCreateExtraCallCustomer(
        todayDate: String,
        employeeId: Long,
    ): List<CustomerWithLocations> {
        val todayVisitCustomers = getCustomerCodeByTodayVisitDate(todayDate, employeeId)
        // Example: customers A, B and C exist, A was visited today and B had an EXTRA_CALL visit
        // this week, so only C's code is kept. The week bounds are strings compared against
        // visitDate, so they need the same format.
        val extraCallCustomers =
            getCanCreateExtraCallCustomerExcludeCustomers(
                todayVisitCustomers, employeeId,
                DateUtils.getStartOfWeek(), DateUtils.getEndOfWeek(),
            ).map { it.code }

        // Reloads the codes through the relation query so the result carries each customer's
        // locations.
        return getCustomersByCustomerCodes(extraCallCustomers)
    }

    @Query("SELECT code FROM visit WHERE visitDate = :todayDate AND employeeId = :employeeId")
    fun getCustomerCodeByTodayVisitDate(todayDate: String, employeeId: Long): List<String>

    /**
     * The employee's customers outside [excludedCustomers] that have no extra-call visit between
     * startOfWeek and endOfWeek.
     */
    @Query("SELECT * FROM customer WHERE employeeId = :employeeId AND code NOT IN (:excludedCustomers) AND code NOT IN (SELECT code FROM visit WHERE employeeId = :employeeId AND visitType = 'EXTRA_CALL' AND visitDate BETWEEN :startOfWeek AND :endOfWeek)")
    fun getCanCreateExtraCallCustomerExcludeCustomers(
        excludedCustomers: List<String>,
        employeeId: Long,
        startOfWeek: String, endOfWeek: String,
    ): List<CustomerEntity>
}
