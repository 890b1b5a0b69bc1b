/*
 * Immutable holiday record: id, name, and start and end dates held as strings.
 */
package com.torritia.parangphapros.domain.model

data class HolidayDateDomain(val id: Long,
                             val dateEnd: String,
                             val dateStart: String,
                             val name: String)
