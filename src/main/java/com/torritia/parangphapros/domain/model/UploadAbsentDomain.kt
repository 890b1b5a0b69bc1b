/*
 * Mutable absence record with id, name and date; the description can be omitted when constructing
 * it.
 */
package com.torritia.parangphapros.domain.model

data class UploadAbsentDomain(
    var id: Long,
    var name: String,
    var description: String = "",
    var date: String
)
