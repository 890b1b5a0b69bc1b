/*
 * Reads one documentation rule from JSON: its id, the field name, and separate mandatory and
 * required flags.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class DocumentationRuleResponse(
    @SerializedName("field")
    val field: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("mandatory")
    val mandatory: Boolean,
    @SerializedName("required")
    val required: Boolean,
)
