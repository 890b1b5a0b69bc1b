package com.torritia.parangphapros.data.source.local.entitiy

/**
 * Rule for one documentation field; mandatory and required are kept as separate flags.
 */
data class DocumentationRuleEntity(
    val id: Long,
    val field: String,
    val mandatory: Boolean,
    val required: Boolean
)
