/*
 * Holds one customer record: employee, channel and category ids, images, attachments, locations
 * and upload or sync status. Most fields are mutable vars, and addLocation merges new locations
 * into the current list.
 */
package com.torritia.parangphapros.domain.model

data class Customer(
    var customerId: Long = 0,

    // relationship customer with employee
    var employeeId: Long,

    var customerCode: String = "",

    var name: String = "",

    var distance: Double? = null,

    var images: List<ImageDomain>,

    var phone: String? = null,

    // relationship customer with channel
    var channelId: Long? = null,

    // relationship customer with category
    var categoryId: Long? = null,

    var email: String? = null,

    var lastVisitTime: String?,
    var isSynchronize: Boolean,
    var errorMsg: String,
    var statusUpload: String? = null,
    var active: Boolean?,
    var attachment: List<ImageDomain> = arrayListOf(),
    var orderLimit: Long?,
    var isNoo: Boolean,
    var pic: String?,
    var locations: List<LocationDomain> = emptyList(),
    var isDoctor: Boolean,
    val mandatory: Boolean,
    ) {
    fun addLocation(items: List<LocationDomain>){
        // Appends items after the existing locations, then toSet drops duplicates by equals while
        // keeping first-seen order, e.g. [A,B] plus [B,C] becomes [A,B,C].
        locations = this.locations.plus(items).toSet().toList()
    }
}
