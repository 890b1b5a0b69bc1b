/*
 * Mutable named field rule with required and attachment flags; sequence is optional and defaults
 * to null.
 */
package com.torritia.parangphapros.domain.model

data class NooRestrictionDomain(
    var id: Long,
    var field: String,
    var name: String,
    var attachment: Boolean,
    var required: Boolean,
    var sequence: Int? = null
)
