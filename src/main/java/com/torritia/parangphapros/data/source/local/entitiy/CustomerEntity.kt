/*
 * Room row for the customer table, keyed and uniquely indexed by code rather than customerId,
 * whose upload status falls back on isSynchronize.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "customer", indices = [Index(value = ["code"], unique = true)])
data class CustomerEntity(
    var customerId: Long = 0,
    var employeeId: Long,
    @PrimaryKey
    var code: String = "",
    var name: String = "",
    var phone: String? = null,
    var channelId: Long?,
    var categoryId: Long?,
    var email: String?,
    var lastVisitTime: String? = null,
    var isSynchronize: Boolean,
    var errorMsg: String = "",
    var statusUpload: String? = null,
    var active: Boolean?,
    var orderLimit: Long?,
    var isNoo: Boolean,
    var pic: String?,
    var isDoctor:Boolean,
    val mandatory:Boolean,
) {
    /**
     * A blank or null statusUpload yields null if synchronized, else "not_uploaded"; any other
     * statusUpload is returned unchanged, e.g. " " with isSynchronize false gives "not_uploaded".
     */
    fun getItemStatusUpload(): String? {
        return if (statusUpload.isNullOrBlank()) {
            if (isSynchronize) {
                null
            } else {
                "not_uploaded"
            }
        } else {
            statusUpload
        }
    }
}
