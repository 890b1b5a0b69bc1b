package com.torritia.parangphapros.domain.model.documentation

/**
 * Holds both a mandatory flag and a required flag for one field, kept as separate values.
 */
data class DocumentationRuleDomain(
    val id: Long,
    val field: String,
    val mandatory: Boolean,
    val required: Boolean,
)
